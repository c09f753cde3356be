/*
 * Declares an empty package-private class with no fields or methods.
 */
package ir.telbelio.jameeye.kabireh.widgets;

class EmptyMarker
{
}
