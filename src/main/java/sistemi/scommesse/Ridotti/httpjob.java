/*
 * Runs one HTTP GET for each _download call on a background thread and delivers the result to a
 * module or class instance as a JobDone event on the main thread. _initialize must be called first
 * to set the job name and target. _download resets the result fields and replaces the Request, so
 * headers set through GetRequest apply only to that download. execute follows redirects, reads the
 * body or the error stream, and posts the outcome back. _getstring, GetInputStream and getBitmap
 * then read the stored body until _release empties it.
 */
package sistemi.scommesse.Ridotti;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * The app's HTTP job: one GET request whose end raises JobDone(job) on the target module (which
 * also resumes a Wait For on the job). The request starts after the current call returns, so
 * headers set just after _download apply.
 */
public class httpjob extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Shared by every instance: the first initialization loads the sub table, and later ones reuse
     * it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "sistemi.scommesse.Ridotti.httpjob");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
    }

    public String jobname = "";
    public Object target = null;
    public String url = "";
    public boolean success = false;
    public String errorMessage = "";
    public String tag = "";
    public String callback = "";
    public String CallbackInfo = "";
    /**
     * Replaced on each _download; its identity tells which download is the current one when
     * results come back.
     */
    private Request request = new Request();
    private byte[] body = new byte[0];

    /** The request's headers, set through SetHeader before it starts. */
    public static class Request {
        final java.util.LinkedHashMap<String, String> headers = new java.util.LinkedHashMap<String, String>();

        public void SetHeader(String name, String value) {
            headers.put(name, value);
        }
    }

    /** _target is a module's class (its static processBA gets JobDone) or a class instance. */
    public String _initialize(BA _ba, String _name, Object _target) throws Exception {
        innerInitialize(_ba);
        jobname = _name;
        target = _target;
        return "";
    }

    public String _download(String _link) throws Exception {
        url = _link;
        success = false;
        errorMessage = "";
        body = new byte[0];
        request = new Request();
        final Request r = request;
        // The handler post is made first and the thread is started from it, so the request cannot
        // begin before the current main-thread code returns; that is what lets headers set right
        // after _download take effect.
        BA.handler.post(new Runnable() {
            public void run() {
                new Thread(new Runnable() {
                    public void run() {
                        execute(r);
                    }
                }).start();
            }
        });
        return "";
    }

    public Request GetRequest() {
        return request;
    }

    private void execute(Request r) {
        boolean ok = false;
        String error = "";
        byte[] data = new byte[0];
        try {
            String link = url;
            java.net.HttpURLConnection con = null;
            // follows redirects, also between http and https, up to 5 times
            for (int hop = 0; hop < 6; hop++) {
                con = (java.net.HttpURLConnection) new java.net.URL(link).openConnection();
                con.setInstanceFollowRedirects(false);
                con.setConnectTimeout(30000);
                con.setReadTimeout(30000);
                for (java.util.Map.Entry<String, String> e : r.headers.entrySet())
                    con.setRequestProperty(e.getKey(), e.getValue());
                int code = con.getResponseCode();
                if (code >= 300 && code < 400 && con.getHeaderField("Location") != null && hop < 5) {
                    link = new java.net.URL(new java.net.URL(link), con.getHeaderField("Location")).toString();
                    con.disconnect();
                    continue;
                }
                break;
            }
            // After the loop, con is the last connection, and this call returns its already
            // received status code.
            int code = con.getResponseCode();
            // Statuses from 400 up read the error stream, which may be null, and in that case the
            // body stays empty.
            java.io.InputStream in = code < 400 ? con.getInputStream() : con.getErrorStream();
            if (in != null) {
                data = readAll(in);
            }
            if (code >= 200 && code < 300) {
                ok = true;
            } else {
                // Any status outside 200 to 299 fails, including an unfollowed 3xx; the HTTP
                // reason phrase is used, or text like "HTTP 404" when there is none.
                error = con.getResponseMessage() == null ? "HTTP " + code : con.getResponseMessage();
            }
            con.disconnect();
        } catch (Exception e) {
            // Connection, URL and stream failures all land here, and the exception's text becomes
            // the error message.
            error = String.valueOf(e);
        }
        final boolean fok = ok;
        final String ferror = error;
        final byte[] fdata = data;
        BA.handler.post(new Runnable() {
            public void run() {
                // A newer _download has replaced request, so this older result is dropped and
                // raises no JobDone.
                if (r != request)
                    return;
                success = fok;
                errorMessage = ferror;
                body = fdata;
                complete();
            }
        });
    }

    private static byte[] readAll(java.io.InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        // The loop stops as soon as read returns 0 or less.
        while ((n = in.read(buf)) > 0)
            out.write(buf, 0, n);
        in.close();
        return out.toByteArray();
    }

    /** Raises JobDone(job) on the target, with the job as the sender. */
    private void complete() {
        BA targetBA = null;
        if (target instanceof Class) {
            try {
                // A module class must expose a public static processBA field; without one the job
                // only logs, and no event is raised.
                targetBA = (BA) ((Class<?>) target).getField("processBA").get(null);
            } catch (Exception e) {
                BA.LogInfo("httpjob: no processBA on " + target);
            }
        } else if (target instanceof B4AClass) {
            targetBA = ((B4AClass) target).getBA();
        }
        if (targetBA != null)
            targetBA.raiseEvent2(this, true, "jobdone", false, this);
    }

    public String _getstring() throws Exception {
        // The body is decoded as UTF-8 whatever charset the response declared.
        return new String(body, "UTF-8");
    }

    public anywheresoftware.b4a.objects.streams.File.InputStreamWrapper GetInputStream() {
        anywheresoftware.b4a.objects.streams.File.InputStreamWrapper in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
        in.setObject(new java.io.ByteArrayInputStream(body));
        return in;
    }

    public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper getBitmap() {
        anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper b = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
        // decodeByteArray returns null for an empty or non-image body, and the wrapper then holds
        // null.
        b.setObject(android.graphics.BitmapFactory.decodeByteArray(body, 0, body.length));
        return b;
    }

    public String _release() throws Exception {
        // Later reads of the body see an empty array.
        body = new byte[0];
        return "";
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
