package bravanor.instagramdownloader.gallery;

/**
 * A video is kept by its content URI, like an image.
 */
public class VideoItem extends ImageItem {
}
