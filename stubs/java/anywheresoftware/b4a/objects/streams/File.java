/*
 * Stand-in for the B4A runtime's File (anywheresoftware.b4a.objects.streams.File): files by folder
 * and name, where the folder "AssetsDir" means the app's assets, plus the stream wrappers
 * InputStreamWrapper, OutputStreamWrapper and TextReaderWrapper.
 */
package anywheresoftware.b4a.objects.streams;

import android.os.Environment;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class File {
    private static final String ASSETS_DIR = "AssetsDir";

    public static String getDirAssets() {
        return ASSETS_DIR;
    }

    public static String getDirRootExternal() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    public static InputStreamWrapper OpenInput(String dir, String fileName) throws IOException {
        InputStreamWrapper in = new InputStreamWrapper();
        in.setObject(dir.equals(ASSETS_DIR) ? BA.applicationContext.getAssets().open(fileName)
                : new FileInputStream(new java.io.File(dir, fileName)));
        return in;
    }

    public static OutputStreamWrapper OpenOutput(String dir, String fileName, boolean append) throws IOException {
        OutputStreamWrapper out = new OutputStreamWrapper();
        out.setObject(new FileOutputStream(new java.io.File(dir, fileName), append));
        return out;
    }

    public static String ReadString(String dir, String fileName) throws IOException {
        TextReaderWrapper tr = new TextReaderWrapper();
        tr.Initialize(OpenInput(dir, fileName).getObject());
        return tr.ReadAll();
    }

    public static void WriteString(String dir, String fileName, String text) throws IOException {
        try (OutputStream out = new FileOutputStream(new java.io.File(dir, fileName))) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Copies all of the input into the output and closes the input; the output stays open. */
    public static void Copy2(InputStream in, OutputStream out) throws IOException {
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
        } finally {
            in.close();
        }
    }

    public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
        public void InitializeFromBytesArray(byte[] buffer, int startOffset, int maxCount) {
            setObject(new ByteArrayInputStream(buffer, startOffset, maxCount));
        }
    }

    public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
        public void Close() throws IOException {
            getObject().close();
        }
    }

    /** Reads text (UTF-8) from a stream. */
    public static class TextReaderWrapper extends AbsObjectWrapper<BufferedReader> {
        public void Initialize(InputStream in) {
            setObject(new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)));
        }

        /** Reads the rest of the text and closes the reader. */
        public String ReadAll() throws IOException {
            StringBuilder sb = new StringBuilder();
            char[] buffer = new char[8192];
            int n;
            try {
                while ((n = getObject().read(buffer)) != -1) sb.append(buffer, 0, n);
            } finally {
                getObject().close();
            }
            return sb.toString();
        }
    }
}
