/*
 * Holds a byte buffer and a mark limit that callers can set.
 */
package decoding;

public class BufferedStream {
    public byte[] buffer;
    public int markLimit;

    public BufferedStream(byte[] buffer) {
        this.buffer = buffer;
    }
}
