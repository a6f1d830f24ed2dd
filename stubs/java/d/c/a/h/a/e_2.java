// Stand-in for the image-loading library's disk-cache strategy (obfuscated name kept; not served by any registry here).
package d.c.a.h.a;

/**
 * A disk-cache strategy. Nothing is cached here, so the value only marks the caller's choice.
 */
public class e_2 {
    public static final e_2 b = new e_2();
}
