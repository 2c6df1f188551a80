package app.exif;

/**
 * Holds only a static entry point and is abstract, so it is never instantiated.
 */
public abstract class ExifValueReader {

    /**
     * Передаёт строку и два целых аргумента вспомогательному методу exifinterface
     * и возвращает его результат.
     */
    public static int readIntValue(String text, int first, int second) {
        // Passes all three arguments through unchanged and returns the result as is.
        return androidx.exifinterface.media.a_2.b(text, first, second);
    }
}
