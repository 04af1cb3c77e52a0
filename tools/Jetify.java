import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;

/**
 * A minimal Jetifier: rewrites android.support.* references in class files to their AndroidX names,
 * for pre-AndroidX AARs (uCrop 2.2.0). Run as a single-file program (JDK 11+), with ASM on -cp:
 *   java -cp asm.jar:asm-commons.jar tools/Jetify.java MAPPING CLASSES_JAR...
 * MAPPING lines: "old/Prefix/ new/Prefix/" (ends with '/': a package) or "old/Class new/Class"
 * (the class and its inner classes). Each jar is rewritten in place when something changed; any
 * android/support reference left unmapped is reported and fails the run.
 */
public class Jetify {
    public static void main(String[] args) throws IOException {
        Map<String, String> map = new LinkedHashMap<>();
        for (String line : Files.readAllLines(Paths.get(args[0]))) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] kv = line.split("\\s+");
            map.put(kv[0], kv[1]);
        }
        Set<String> unmapped = new TreeSet<>();
        int[] hits = {0};
        Remapper remapper = new Remapper(Opcodes.ASM9) {
            @Override
            public String map(String name) {
                for (Map.Entry<String, String> e : map.entrySet()) {
                    String from = e.getKey();
                    if (from.endsWith("/") ? name.startsWith(from)
                            : name.equals(from) || name.startsWith(from + "$")) {
                        hits[0]++;
                        return e.getValue() + name.substring(from.length());
                    }
                }
                if (name.startsWith("android/support/")) unmapped.add(name);
                return name;
            }
        };
        int changedJars = 0;
        for (int i = 1; i < args.length; i++) {
            Path jar = Paths.get(args[i]);
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            hits[0] = 0;
            try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar));
                 ZipOutputStream out = new ZipOutputStream(buf)) {
                for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                    byte[] bytes = in.readAllBytes();
                    if (e.getName().endsWith(".class")) {
                        ClassReader reader = new ClassReader(bytes);
                        ClassWriter writer = new ClassWriter(0);
                        int before = hits[0];
                        reader.accept(new ClassRemapper(writer, remapper), 0);
                        if (hits[0] > before) bytes = writer.toByteArray();
                    }
                    out.putNextEntry(new ZipEntry(e.getName()));
                    out.write(bytes);
                    out.closeEntry();
                }
            }
            if (hits[0] > 0 && unmapped.isEmpty()) {
                Files.write(jar, buf.toByteArray());
                changedJars++;
            }
        }
        if (!unmapped.isEmpty()) {
            System.err.println("Jetify: no AndroidX name in the mapping for: " + unmapped);
            System.exit(1);
        }
        if (System.getenv("ANDROID_RES_VERBOSE") != null) System.out.println("Jetify: rewrote " + changedJars + " jar(s)");
    }
}
