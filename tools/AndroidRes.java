import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The Android part of a Maven build without the Android Gradle plugin or SDK (JDK only, plus Debian's aapt).
 * Run from the pom (exec-maven-plugin, generate-sources) as a single-file program: java tools/AndroidRes.java ...
 *
 *  1. unzips every AAR listed in --aars / --test-aars (files written by dependency:build-classpath) to target/aar/NAME,
 *     and unzips each AAR's classes.jar and libs/*.jar into target/classes (test AARs: target/test-classes),
 *     so kotlinc, javac and surefire all see them through the output directory that is already on their class path;
 *  2. copies each AAR's res/ to target/aar-res/NAME, rewriting what aapt v1 (Android 10) cannot read (see fixValues);
 *  3. runs aapt once: app res first, then library res, --auto-add-overlay, against Debian's framework-res.apk,
 *     giving the app's R.java (-J), the compiled resources target/android/resources.ap_ (-F) and R.txt;
 *  4. writes one R.java per library package with only that library's symbols (from the AAR's R.txt) and the
 *     app's final ids, so androidx.appcompat.R, com.google.android.material.R, ... agree with the app's R and the .ap_.
 */
public class AndroidRes {
    static final Pattern VERSIONED = Pattern.compile("-v(\\d+)(-|$)");
    static int maxRes = 29;           // framework-res.apk in Debian bookworm is Android 10 (API 29)
    static Set<String> knownAndroidAttrs = new HashSet<>();
    static Set<String> compatAttrs = new TreeSet<>();
    static Map<String, String> macros = new HashMap<>();
    static int fixes;

    public static void main(String[] args) throws Exception {
        Map<String, String> o = new HashMap<>();
        for (int i = 0; i + 1 < args.length; i += 2) o.put(args[i].replaceFirst("^--", ""), args[i + 1]);
        Path build = Paths.get(o.getOrDefault("build", "target")).toAbsolutePath();
        Path manifest = Paths.get(o.getOrDefault("manifest", "src/main/AndroidManifest.xml")).toAbsolutePath();
        // several res and assets folders, separated by ',' (the first res folder wins a clash)
        List<Path> appResDirs = paths(o.getOrDefault("res", "src/main/res"));
        List<Path> appAssetDirs = paths(o.getOrDefault("assets", "src/main/assets"));
        // packages that also get the app's R (aapt --extra-packages), and library packages whose R is checked in
        String extraPackages = o.getOrDefault("extra-packages", "");
        Set<String> skipR = new HashSet<>(Arrays.asList(o.getOrDefault("skip-r", "").split(",")));
        String aapt = o.getOrDefault("aapt", "aapt");
        String framework = o.getOrDefault("framework", "/usr/share/android-framework-res/framework-res.apk");
        maxRes = Integer.parseInt(o.getOrDefault("max-res-version", "29"));
        long t0 = System.currentTimeMillis();

        // 1. AARs: unzip, classes into the output directories
        List<Path> libs = new ArrayList<>();
        libs.addAll(unpack(readList(build, o.get("aars")), build.resolve("aar"), build.resolve("classes")));
        unpack(readList(build, o.get("test-aars")), build.resolve("aar"), build.resolve("test-classes"));

        // 2. resources aapt v1 can read
        knownAndroidAttrs = frameworkAttrs(aapt, framework);
        Path fixedRoot = build.resolve("aar-res");
        deleteTree(fixedRoot);
        for (Path lib : libs) collectMacros(lib.resolve("res"));
        // the app's own res and manifest get the same rewrites (aapt2-valid XML, e.g. a forward "@id/x")
        Path android = build.resolve("android");
        Path fixedManifest = android.resolve("AndroidManifest.xml");
        Files.createDirectories(android);
        Files.writeString(fixedManifest, dropUnknownAndroidAttrs(Files.readString(manifest)));
        List<String> resArgs = new ArrayList<>();
        for (int i = 0; i < appResDirs.size(); i++) {
            Path appRes = appResDirs.get(i), fixedAppRes = android.resolve("app-res-" + i);
            deleteTree(fixedAppRes);
            if (!Files.isDirectory(appRes)) continue;
            collectMacros(appRes); copyFixed(appRes, fixedAppRes);
            resArgs.add("-S"); resArgs.add(fixedAppRes.toString());
        }
        List<Path> assetDirs = new ArrayList<>();
        for (Path a : appAssetDirs) if (Files.isDirectory(a)) assetDirs.add(a);
        for (Path lib : libs) {
            if (Files.isDirectory(lib.resolve("assets"))) assetDirs.add(lib.resolve("assets"));
            Path res = lib.resolve("res");
            if (!Files.isDirectory(res) || isEmpty(res)) continue;
            Path fixed = fixedRoot.resolve(lib.getFileName());
            copyFixed(res, fixed);
            resArgs.add("-S"); resArgs.add(fixed.toString());
        }
        if (!compatAttrs.isEmpty()) {   // android:X attrs newer than framework-res, declared as app attrs android_X
            Path values = fixedRoot.resolve("_compat/values");
            Files.createDirectories(values);
            StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
            for (String a : compatAttrs)
                sb.append("  <attr name=\"android_").append(a).append("\" format=\"reference|string|color|dimension|boolean|integer|float|fraction\"/>\n");
            Files.writeString(values.resolve("compat_attrs.xml"), sb.append("</resources>\n"));
            resArgs.add("-S"); resArgs.add(fixedRoot.resolve("_compat").toString());
        }

        // 3. aapt: R.java for the app, the .ap_ for Robolectric, R.txt for the libraries' R
        Path gen = build.resolve("generated-sources/r");
        deleteTree(gen); Files.createDirectories(gen);
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "--max-res-version", String.valueOf(maxRes),
                "-M", fixedManifest.toString(), "-I", framework,
                "-J", gen.toString(), "-F", android.resolve("resources.ap_").toString(),
                "--output-text-symbols", android.toString()));
        if (!extraPackages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(extraPackages.replace(',', ':')); }
        cmd.addAll(resArgs);
        for (Path a : assetDirs) { cmd.add("-A"); cmd.add(a.toString()); }
        Files.writeString(android.resolve("aapt-command.txt"), String.join(" \\\n  ", cmd) + "\n");
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        Files.writeString(android.resolve("aapt-output.txt"), out);
        if (rc != 0) {
            System.err.println(out.lines().filter(l -> !l.isBlank()).collect(Collectors.joining("\n")));
            System.err.println("[android-res] aapt failed (exit " + rc + "); command in " + android.resolve("aapt-command.txt"));
            System.exit(1);
        }

        // 4. one R per library package, ids from the app's R.txt
        String appPackage = attr(Files.readString(fixedManifest), "package");
        Map<String, String[]> appSymbols = readSymbols(android.resolve("R.txt"));
        Map<String, Map<String, String[]>> byPackage = new TreeMap<>();
        List<String> missing = new ArrayList<>();
        for (Path lib : libs) {
            Path rtxt = lib.resolve("R.txt"), libManifest = lib.resolve("AndroidManifest.xml");
            if (!Files.exists(rtxt) || !Files.exists(libManifest)) continue;
            String pkg = attr(Files.readString(libManifest), "package");
            if (pkg == null || pkg.equals(appPackage) || skipR.contains(pkg)) continue;
            Map<String, String[]> m = byPackage.computeIfAbsent(pkg, k -> new TreeMap<>());
            for (String[] s : readSymbols(rtxt).values()) {
                String[] app = appSymbols.get(s[1] + " " + s[2]);
                if (app == null) { missing.add(pkg + " " + s[1] + " " + s[2]); app = new String[]{s[0], s[1], s[2], s[0].equals("int") ? "0" : "{ }"}; }
                m.put(s[1] + " " + s[2], app);
            }
        }
        for (Map.Entry<String, Map<String, String[]>> e : byPackage.entrySet())
            if (!e.getValue().isEmpty()) writeR(gen, e.getKey(), e.getValue());
        Files.write(android.resolve("absent-library-symbols.txt"), missing);
        System.out.printf("[android-res] %d AARs, %d library R classes, %d aapt v1 rewrites, %d library symbols absent (value 0, listed in target/android/absent-library-symbols.txt), %d ms%n",
                libs.size(), byPackage.values().stream().filter(x -> !x.isEmpty()).count(), fixes, missing.size(), System.currentTimeMillis() - t0);
    }

    static List<Path> paths(String list) {
        return Arrays.stream(list.split(",")).map(String::trim).filter(x -> !x.isEmpty())
                .map(x -> Paths.get(x).toAbsolutePath()).collect(Collectors.toList());
    }

    // ---------- AARs ----------
    static List<Path> readList(Path build, String file) throws IOException {
        if (file == null) return List.of();
        Path f = build.resolve(file);
        if (!Files.exists(f)) return List.of();
        return Arrays.stream(Files.readString(f).trim().split(Pattern.quote(File.pathSeparator)))
                .filter(s -> s.endsWith(".aar")).map(Paths::get).collect(Collectors.toList());
    }

    static List<Path> unpack(List<Path> aars, Path into, Path classes) throws IOException {
        List<Path> dirs = new ArrayList<>();
        Set<String> names = new HashSet<>();
        for (Path aar : aars) {
            // .../<group path>/<artifactId>/<version>/<artifactId>-<version>.aar -> group.artifactId-version
            String group = aar.getParent().getParent().getParent().getFileName().toString();
            String name = group + "." + aar.getFileName().toString().replaceFirst("\\.aar$", "");
            while (!names.add(name)) name = name + "_";
            Path dir = into.resolve(name);
            Path stamp = dir.resolve(".unpacked");
            String sig = aar + " " + Files.size(aar) + " " + Files.getLastModifiedTime(aar).toMillis();
            if (!(Files.exists(stamp) && Files.readString(stamp).equals(sig))) {
                deleteTree(dir);
                unzip(Files.newInputStream(aar), dir, n -> true);
                Files.writeString(stamp, sig);
            }
            List<Path> jars = new ArrayList<>();
            if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
            if (Files.isDirectory(dir.resolve("libs")))
                try (Stream<Path> s = Files.list(dir.resolve("libs"))) { s.filter(x -> x.toString().endsWith(".jar")).sorted().forEach(jars::add); }
            for (Path jar : jars)
                unzip(Files.newInputStream(jar), classes, n -> !n.equals("META-INF/MANIFEST.MF") && !n.endsWith("module-info.class")
                        && !n.matches("META-INF/[^/]+\\.(SF|RSA|DSA)"));
            dirs.add(dir);
        }
        return dirs;
    }

    static void unzip(InputStream in, Path dest, java.util.function.Predicate<String> keep) throws IOException {
        try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(in))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                if (e.isDirectory() || !keep.test(e.getName())) continue;
                Path target = dest.resolve(e.getName()).normalize();
                if (!target.startsWith(dest)) throw new IOException("bad zip entry " + e.getName());
                Files.createDirectories(target.getParent());
                Files.copy(z, target, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    // ---------- resources for aapt v1 ----------
    static Set<String> frameworkAttrs(String aapt, String framework) throws Exception {
        if (!Files.exists(Paths.get(framework))) fail(framework + " missing: apt-get install android-framework-res");
        Process p;
        try { p = new ProcessBuilder(aapt, "dump", "resources", framework).redirectErrorStream(true).start(); }
        catch (IOException e) { fail("cannot run " + aapt + " (" + e.getMessage() + "): apt-get install aapt"); return null; }
        String dump = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        p.waitFor();
        Set<String> s = new HashSet<>();
        Matcher m = Pattern.compile("android:attr/([A-Za-z0-9_]+):").matcher(dump);
        while (m.find()) s.add(m.group(1));
        if (s.isEmpty()) throw new IllegalStateException("no attrs in " + framework + ": is package android-framework-res installed?");
        return s;
    }

    static void collectMacros(Path res) throws IOException {
        if (!Files.isDirectory(res)) return;
        Pattern mp = Pattern.compile("<macro name=\"([^\"]+)\">(.*?)</macro>", Pattern.DOTALL);
        for (Path f : xmlFiles(res)) {
            if (!f.getParent().getFileName().toString().startsWith("values")) continue;
            Matcher m = mp.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
    }

    static void copyFixed(Path res, Path fixed) throws IOException {
        try (Stream<Path> dirs = Files.list(res)) {
            for (Path d : dirs.sorted().collect(Collectors.toList())) {
                String dn = d.getFileName().toString();
                Matcher v = VERSIONED.matcher(dn);
                if (v.find() && Integer.parseInt(v.group(1)) > maxRes) continue;   // aapt --max-res-version would skip it too
                Path outDir = fixed.resolve(dn);
                Files.createDirectories(outDir);
                try (Stream<Path> files = Files.list(d)) {
                    for (Path f : files.collect(Collectors.toList())) {
                        Path out = outDir.resolve(f.getFileName());
                        if (!f.toString().endsWith(".xml") || dn.startsWith("raw")) { Files.copy(f, out); continue; }
                        String t = Files.readString(f), orig = t;
                        t = dn.startsWith("values") ? fixValues(t) : fixXml(t);
                        t = expandMacros(t);
                        if (!t.equals(orig)) fixes++;
                        Files.writeString(out, t);
                    }
                }
            }
        }
    }

    /** values*.xml: aapt2-only syntax that aapt v1 rejects. */
    static String fixValues(String t) {
        // <macro> (aapt2, material 1.6+): "Found tag macro where item is expected" -> dropped, references expanded
        t = t.replaceAll("(?s)<macro name=\"[^\"]+\">.*?</macro>\\s*", "");
        // <id name="x"/>: "Found tag id where item is expected"
        t = t.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        t = t.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
        // <dimen>30%</dimen>: "Fraction types not allowed"
        t = t.replaceAll("<dimen name=\"([^\"]+)\">\\s*(-?[0-9.]+%p?)\\s*</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
        // <attr format="dimension" name="android:translationX"/>: 'Attribute "android:translationX" has already been defined'
        t = t.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
        t = t.replaceAll("<attr\\s+name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\"", "<attr name=\"$1\"");
        // declare-styleable: duplicate attrs, android: attrs newer than API 29
        Matcher m = Pattern.compile("(?s)(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)").matcher(t);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(m.group(1) + fixStyleable(m.group(2)) + m.group(3)));
        m.appendTail(sb);
        t = sb.toString();
        // <item name="android:lStar">: style items for attrs the API 29 framework lacks
        Matcher s = Pattern.compile("(?s)\\s*<item name=\"android:([A-Za-z0-9_]+)\"[^>]*>.*?</item>").matcher(t);
        sb = new StringBuilder();
        while (s.find()) s.appendReplacement(sb, Matcher.quoteReplacement(knownAndroidAttrs.contains(s.group(1)) ? s.group(0) : ""));
        s.appendTail(sb);
        return sb.toString();
    }

    static String fixStyleable(String body) {
        Set<String> seen = new HashSet<>();
        Matcher m = Pattern.compile("<attr\\b[^>]*?name=\"([^\"]+)\"[^>]*?(/?)>").matcher(body);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String name = m.group(1), rep = m.group(0);
            boolean selfClosing = m.group(2).equals("/");
            if (selfClosing && !seen.add(name)) rep = "";       // constraintlayout repeats attrs in one styleable
            else if (name.startsWith("android:") && !knownAndroidAttrs.contains(name.substring(8))) {
                // core's ColorStateListItem has android:lStar (API 31): "unable to find attribute android:lStar".
                // Becomes the app attr android_lStar: R.styleable.ColorStateListItem_android_lStar keeps its name.
                compatAttrs.add(name.substring(8));
                rep = "<attr name=\"android_" + name.substring(8) + "\"" + (selfClosing ? "/>" : ">");
            }
            m.appendReplacement(sb, Matcher.quoteReplacement(rep));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /** layouts, drawables, colors, ...: aapt v1 wants an id defined before "@id/x" uses it. */
    static String fixXml(String t) {
        return dropUnknownAndroidAttrs(t.replace("\"@id/", "\"@+id/"));
    }

    /** android:foo="..." attributes the API 29 framework lacks (manifest: dataExtractionRules, ...). */
    static String dropUnknownAndroidAttrs(String t) {
        Matcher m = Pattern.compile("\\s+android:([A-Za-z0-9_]+)=\"[^\"]*\"").matcher(t);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(knownAndroidAttrs.contains(m.group(1)) ? m.group(0) : ""));
        m.appendTail(sb);
        return sb.toString();
    }

    static String expandMacros(String t) {
        if (!t.contains("@macro/")) return t;
        Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(t);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String v = macros.get(m.group(1));
            if (v == null) throw new IllegalStateException("unknown macro " + m.group(1));
            m.appendReplacement(sb, Matcher.quoteReplacement(v));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    // ---------- R ----------
    /** R.txt line: "int attr foo 0x7f010000" or "int[] styleable Bar { 0x7f010000, 0x0101000e }" -> key "type name". */
    static Map<String, String[]> readSymbols(Path rtxt) throws IOException {
        Map<String, String[]> m = new LinkedHashMap<>();
        for (String line : Files.readAllLines(rtxt)) {
            String[] p = line.trim().split(" ", 4);
            if (p.length == 4) m.put(p[1] + " " + p[2], p);
        }
        return m;
    }

    static void writeR(Path gen, String pkg, Map<String, String[]> symbols) throws IOException {
        Map<String, List<String[]>> byType = new TreeMap<>();
        for (String[] s : symbols.values()) byType.computeIfAbsent(s[1], k -> new ArrayList<>()).add(s);
        StringBuilder sb = new StringBuilder("/* generated by tools/AndroidRes.java from the AAR's R.txt and the app's ids */\npackage ")
                .append(pkg).append(";\n\npublic final class R {\n");
        for (Map.Entry<String, List<String[]>> e : byType.entrySet()) {
            sb.append("  public static final class ").append(e.getKey()).append(" {\n");
            for (String[] s : e.getValue())
                sb.append("    public static final ").append(s[0]).append(' ').append(s[2]).append(" = ").append(s[3]).append(";\n");
            sb.append("  }\n");
        }
        Path dir = gen.resolve(pkg.replace('.', '/'));
        Files.createDirectories(dir);
        Files.writeString(dir.resolve("R.java"), sb.append("}\n"));
    }

    // ---------- small helpers ----------
    static void fail(String msg) { System.err.println("[android-res] " + msg); System.exit(1); }

    static String attr(String xml, String name) {
        Matcher m = Pattern.compile("<manifest\\b[^>]*?\\s" + name + "=\"([^\"]+)\"", Pattern.DOTALL).matcher(xml);
        return m.find() ? m.group(1) : null;
    }

    static List<Path> xmlFiles(Path root) throws IOException {
        try (Stream<Path> s = Files.walk(root)) { return s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList()); }
    }

    static boolean isEmpty(Path dir) throws IOException {
        try (Stream<Path> s = Files.list(dir)) { return s.findAny().isEmpty(); }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }
}
