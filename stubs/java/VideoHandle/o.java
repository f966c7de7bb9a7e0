/*
 * Stand-in for the video library's listener (package VideoHandle), which is not served by any
 * registry: the result of one ffmpeg run, called on the main thread.
 */
package VideoHandle;

public interface o {
    void onSuccess();

    void onFailure();

    /**
     * @param v the share done, from 0 to 1
     */
    void onProgress(float v);
}
