/*
 * Stand-in for the B4A runtime's B4AClass: what every compiled B4A class implements.
 */
package anywheresoftware.b4a;

public interface B4AClass {
    BA getBA();

    abstract class ImplB4AClass implements B4AClass {
        protected BA ba;

        public BA getBA() {
            return ba;
        }

        /** The BA of the activity that is in front, or this class's own BA when none is. */
        public BA getActivityBA() {
            java.lang.ref.WeakReference<BA> ref = ba.sharedProcessBA.activityBA;
            BA activityBA = ref == null ? null : ref.get();
            return activityBA == null ? ba : activityBA;
        }
    }
}
