/*
 * The contract for a writable stream that can seek and be resized; seek and setLength may also
 * throw IllegalAccessException.
 */
package unnamed;

import java.io.IOException;

public interface RandomAccessStream {

    void write(byte[] bytes, int off, int len) throws IOException;

    void seek(long offset) throws IOException, IllegalAccessException;

    void close() throws IOException;

    void setLength(long length) throws IOException, IllegalAccessException;

    void flushAndSync() throws IOException;

}
