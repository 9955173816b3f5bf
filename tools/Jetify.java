/*
 * Points compiled class files at AndroidX and Material in place of the old support library. Each
 * file named on the command line is read whole and its constant pool is walked entry by entry.
 * UTF-8 entries get the replacements in MAP; all other entries, and everything after the pool, are
 * copied unchanged. The result overwrites the file.
 */
import java.io.*;
import java.nio.file.*;

/** Rewrites support-library class names in the constant pool of the given .class files, in place. */
public class Jetify {
    /**
     * Pairs are applied in order by plain substring replacement, so a prefix such as
     * NestedScrolling also renames NestedScrollingChild and any other name that starts with it.
     */
    static final String[][] MAP = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
        {"android/support/v4/view/animation/FastOutSlowInInterpolator", "androidx/interpolator/view/animation/FastOutSlowInInterpolator"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/NestedScrolling", "androidx/core/view/NestedScrolling"},
        {"android/support/v4/view/ScrollingView", "androidx/core/view/ScrollingView"},
        {"android/support/v4/view/ViewCompat", "androidx/core/view/ViewCompat"},
        {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
    };

    public static void main(String[] args) throws IOException {
        for (String f : args) {
            byte[] in = Files.readAllBytes(Paths.get(f));
            DataInputStream r = new DataInputStream(new ByteArrayInputStream(in));
            ByteArrayOutputStream bo = new ByteArrayOutputStream(in.length + 256);
            DataOutputStream w = new DataOutputStream(bo);
            w.writeLong(r.readLong());                      // magic + version
            int n = r.readUnsignedShort(); w.writeShort(n);
            // Pool indexes start at 1, and the stored count is one more than the number of slots
            // in use.
            for (int i = 1; i < n; i++) {
                int tag = r.readUnsignedByte(); w.writeByte(tag);
                switch (tag) {
                    // readUTF and writeUTF use the same two-byte length and modified UTF-8 as the
                    // class file format, so a rewritten name stays readable even when it is
                    // longer.
                    case 1: String s = r.readUTF();
                            for (String[] m : MAP) s = s.replace(m[0], m[1]);
                            w.writeUTF(s); break;
                    // Long and double constants take two pool slots, hence the extra i++.
                    case 5: case 6: w.writeLong(r.readLong()); i++; break;
                    case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: w.writeInt(r.readInt()); break;
                    case 7: case 8: case 16: case 19: case 20: w.writeShort(r.readUnsignedShort()); break;
                    case 15: w.writeByte(r.readUnsignedByte()); w.writeShort(r.readUnsignedShort()); break;
                    default: throw new IOException(f + ": bad constant pool tag " + tag);
                }
            }
            // Everything after the pool refers to constants only by index, so it is copied byte
            // for byte.
            r.transferTo(w);
            w.flush();
            Files.write(Paths.get(f), bo.toByteArray());
        }
    }
}
