/*
 * Prepares Android resources and library classes so a plain Java build can compile and test an
 * Android app. main walks the AAR folders in a fixed scope order and calls unpack for each
 * archive. For a non-test archive that carries resources, it also calls compile and records the
 * library's package. It then compiles the app's own resources and hands every compiled zip to one
 * aapt2 link run, whose arguments build up in a single list. run is the only place a tool starts,
 * and a failing step ends the launcher at once with that step's exit code.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Run by exec-maven-plugin in generate-sources, with the JDK's source launcher (`java build/Aapt.java ...`).
 * Maven can neither unpack an AAR nor put one on a class path, so this:
 *  1. unpacks every AAR that maven-dependency-plugin copied to target/aar/{compile,runtime,test}/,
 *     extracting its classes.jar (and libs/*.jar) into target/classes, or target/test-classes for test AARs;
 *  2. compiles the app's res/ and every main AAR's res/ with Debian's aapt2, then links them against
 *     framework-res.apk: R.java for the app and, via --extra-packages, for each library package that has
 *     resources; and the resources apk that Robolectric loads (android_resource_apk).
 * Args: aarDir classesDir testClassesDir genDir apkOut manifest resDir frameworkApk [assetsDir ...]
 */
public class Aapt {
    public static void main(String[] a) throws Exception {
        Path aarDir = Paths.get(a[0]), classes = Paths.get(a[1]), testClasses = Paths.get(a[2]);
        // flat collects one compiled-resource zip per library, plus app.zip, all under the AAR
        // folder.
        Path gen = Paths.get(a[3]), apk = Paths.get(a[4]), flat = aarDir.resolve("flat");
        // The framework package is checked before any folder is made, so a missing install fails
        // with a hint and leaves nothing behind.
        if (!Files.exists(Paths.get(a[7]))) {
            System.err.println(a[7] + " is missing: apt-get install -y aapt android-framework-res");
            System.exit(1);
        }
        Files.createDirectories(flat);
        Files.createDirectories(gen);
        // The link command starts with the fixed options and grows as archives are processed; -I
        // puts the framework package on the include path.
        List<String> link = new ArrayList<>(List.of("aapt2", "link", "--auto-add-overlay",
                "-I", a[7], "--manifest", a[5], "--java", gen.toString(), "-o", apk.toString()));
        List<String> packages = new ArrayList<>();
        // Scopes run compile, runtime, test, and within each scope the file names run in sorted
        // order. When two jars hold the same class path, the one extracted later overwrites the
        // earlier.
        for (String scope : List.of("compile", "runtime", "test")) {
            Path dir = aarDir.resolve(scope);
            if (!Files.isDirectory(dir)) continue;
            for (Path aar : list(dir, "*.aar")) {
                // For foo.aar the unpacked folder is <scope>/foo and its compiled resources go to
                // flat/foo.zip.
                String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
                Path out = dir.resolve(name);
                unpack(aar, out, scope.equals("test") ? testClasses : classes);
                // Test archives give classes only; their resources are never compiled or linked.
                if (!scope.equals("test") && hasFiles(out.resolve("res"))) {
                    link.addAll(List.of("-R", compile(out.resolve("res"), flat.resolve(name + ".zip"))));
                    // The package is taken from the first package attribute in the manifest; a
                    // manifest without one adds no package, so no R class is generated for that
                    // library.
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"")
                            .matcher(Files.readString(out.resolve("AndroidManifest.xml")));
                    if (m.find()) packages.add(m.group(1));
                }
            }
        }
        link.addAll(List.of("-R", compile(Paths.get(a[6]), flat.resolve("app.zip")))); // last -R wins
        // Packages are joined with colons, e.g. a.b and c.d become a.b:c.d.
        if (!packages.isEmpty()) link.addAll(List.of("--extra-packages", String.join(":", packages)));
        // Arguments from index 8 on are asset folders; ones that do not exist are skipped rather
        // than passed to aapt2.
        for (int i = 8; i < a.length; i++) if (Files.isDirectory(Paths.get(a[i]))) link.addAll(List.of("-A", a[i]));
        run(link);
    }

    static String compile(Path res, Path zip) throws Exception {
        run(List.of("aapt2", "compile", "--dir", res.toString(), "-o", zip.toString()));
        return zip.toString();
    }

    static void run(List<String> cmd) throws Exception {
        System.out.println(String.join(" ", cmd));
        // inheritIO sends the tool's output straight to this process's console, and waitFor blocks
        // until the tool ends.
        int rc = new ProcessBuilder(cmd).inheritIO().start().waitFor();
        if (rc != 0) System.exit(rc);
    }

    static boolean hasFiles(Path dir) throws IOException {
        // Only regular files count, so a res folder holding nothing but empty subfolders is
        // treated as absent.
        if (!Files.isDirectory(dir)) return false;
        try (var files = Files.walk(dir)) {
            return files.anyMatch(Files::isRegularFile);
        }
    }

    static List<Path> list(Path dir, String glob) throws IOException {
        List<Path> l = new ArrayList<>();
        try (DirectoryStream<Path> s = Files.newDirectoryStream(dir, glob)) {
            s.forEach(l::add);
        }
        // Sorting fixes the order, since a directory stream returns entries in no set order.
        Collections.sort(l);
        return l;
    }

    /** Unpacks an AAR into out/ (res/, AndroidManifest.xml, ...) and the classes of its jars into classesDir. */
    static void unpack(Path aar, Path out, Path classesDir) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(aar))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                String name = e.getName();
                if (e.isDirectory()) continue;
                if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                    // The inner stream reads the bytes of the current AAR entry, so each jar is
                    // walked in place without a temporary file.
                    ZipInputStream jar = new ZipInputStream(zip); // not closed: that would close the AAR
                    for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
                        // META-INF entries are left out, so only classes and resources reach the
                        // class folder.
                        if (!c.isDirectory() && !c.getName().startsWith("META-INF/")) write(jar, classesDir.resolve(c.getName()));
                    }
                } else {
                    write(zip, out.resolve(name));
                }
            }
        }
    }

    static void write(InputStream in, Path file) throws IOException {
        // REPLACE_EXISTING lets a rerun overwrite earlier output instead of failing on existing
        // files.
        Files.createDirectories(file.getParent());
        Files.copy(in, file, StandardCopyOption.REPLACE_EXISTING);
    }
}
