/*
 * Stand-in for the video library's clip (package VideoHandle), which is not served by any
 * registry: one video file to join with mergeByLc.
 */
package VideoHandle;

public class EpVideo {
    final String path;

    public EpVideo(String path) {
        this.path = path;
    }
}
