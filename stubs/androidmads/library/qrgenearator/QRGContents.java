// Stand-in for androidmads.library.qrgenearator (QRGenerator, not served on Maven Central).
package androidmads.library.qrgenearator;

public final class QRGContents {

    public static final class Type {
        public static final String TEXT = "TEXT_TYPE";
    }
}
