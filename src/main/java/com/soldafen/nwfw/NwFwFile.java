/*
 * Reads a firmware file's metadata through a native library. getInstance returns one shared
 * instance, and getNwFwFileInfo calls two native readers and copies their results into a new
 * NwFwBean.
 */
package com.soldafen.nwfw;

public class NwFwFile {
    private static final String TAG = "NwFwFile";


    public static NwFwFile getInstance() {
        return NwFwFile.NwFwFileHolder.sINSTANCE;
    }

    private static class NwFwFileHolder {
        private static NwFwFile sINSTANCE = new NwFwFile();
    }

    private NwFwFile() {
    }

    public NwFwBean getNwFwFileInfo(String path){
        // Only paths ending in ".nwfw" are read. The check is case-sensitive, so ".NWFW" returns
        // null, and a null path throws NullPointerException.
        if (path.endsWith(".nwfw")) {
            NwFwBean bean = new NwFwBean();
            // The native array is read as index 0 for vid and index 1 for pid, so it must hold at
            // least two elements.
            int[] nwFwFilePidVid = getNwFwFilePidVid(path);
            String rest = getNwFwFileResFilePath(path);
            bean.setVid(nwFwFilePidVid[0]);
            bean.setPid(nwFwFilePidVid[1]);
            bean.setRestFilePath(rest);
            return bean;
        } else {
            return null;
        }
    }

    private native int[] getNwFwFilePidVid(String path);
    private native String getNwFwFileResFilePath(String path);

     static {
        // Runs once when the class is first used, so the native methods are bound before
        // getNwFwFileInfo can call them.
        System.loadLibrary("nwfwfile");
    }
}
