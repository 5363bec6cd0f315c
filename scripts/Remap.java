import java.io.*;
import java.util.*;
import java.util.zip.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;

/**
 * Rewrites class names inside a jar, as class references and as string constants.
 *   unshade: kotlin-android-extensions is published for kotlin-compiler-embeddable, whose IntelliJ
 *            classes live under org.jetbrains.kotlin.com.intellij; kotlin-maven-plugin runs the
 *            plain kotlin-compiler (com.intellij).
 *   jetify:  ARouter 1.5.2 (api and compiler) is built on the support library; Gradle's Jetifier
 *            rewrites it to androidx, Maven has none.
 * Run: java -cp asm.jar:asm-commons.jar Remap.java unshade|jetify in.jar out.jar
 */
public class Remap {
    static final Map<String, String> MAP = new LinkedHashMap<>();   // a key ending in '/' is a prefix

    static String map(String name, char sep) {
        for (Map.Entry<String, String> e : MAP.entrySet()) {
            String from = e.getKey().replace('/', sep), to = e.getValue().replace('/', sep);
            if (from.endsWith(String.valueOf(sep)) ? name.startsWith(from) : name.equals(from))
                return to + name.substring(from.length());
        }
        return name;
    }

    public static void main(String[] a) throws IOException {
        if (a[0].equals("unshade")) {
            MAP.put("org/jetbrains/kotlin/com/intellij/", "com/intellij/");
        } else {
            MAP.put("android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat");
            MAP.put("android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat");
            MAP.put("android/support/v4/app/Fragment", "androidx/fragment/app/Fragment");
            MAP.put("android/support/annotation/", "androidx/annotation/");
        }
        Remapper r = new Remapper() {
            @Override public String map(String name) { return Remap.map(name, '/'); }
            @Override public Object mapValue(Object v) {
                return v instanceof String ? Remap.map((String) v, '.') : super.mapValue(v);
            }
        };
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(a[1]));
             ZipOutputStream out = new ZipOutputStream(new FileOutputStream(a[2]))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                byte[] b = in.readAllBytes();
                if (e.getName().endsWith(".class")) {
                    ClassWriter cw = new ClassWriter(0);
                    new ClassReader(b).accept(new ClassRemapper(cw, r), 0);
                    b = cw.toByteArray();
                }
                out.putNextEntry(new ZipEntry(e.getName()));
                out.write(b);
                out.closeEntry();
            }
        }
    }
}
