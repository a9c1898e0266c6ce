/*
 * Two theme choices that MediaHelper passes for the viewer's toolbar and status bar.
 */
package bravanor.instagramdownloader.theme;

public enum ColorTheme {
    BLACK,
    WHITE
}
