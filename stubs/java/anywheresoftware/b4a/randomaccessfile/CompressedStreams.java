/*
 * Stand-in for the B4A RandomAccessFile library's CompressedStreams
 * (anywheresoftware.b4a.randomaccessfile.CompressedStreams): decompressing input streams.
 */
package anywheresoftware.b4a.randomaccessfile;

import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

public class CompressedStreams {

    /** Wraps the stream in a decompressor; method is "gzip" or "zlib". A gzip stream's header is read here. */
    public File.InputStreamWrapper WrapInputStream(InputStream in, String method) throws IOException {
        File.InputStreamWrapper w = new File.InputStreamWrapper();
        if (method.equalsIgnoreCase("gzip")) w.setObject(new GZIPInputStream(in));
        else if (method.equalsIgnoreCase("zlib")) w.setObject(new InflaterInputStream(in));
        else throw new IllegalArgumentException("Unknown compression method: " + method);
        return w;
    }
}
