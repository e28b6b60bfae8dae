import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The Android step of the Maven build (run by exec-maven-plugin in generate-sources):
 * copies src/main/java less the paths in build-skip.txt to target/src-build, unpacks the AARs of
 * target/aar (classes into target/classes), rewrites the libraries' and the app's res/ for Debian's
 * aapt v1 (API-29 framework), runs aapt (R.java, target/resources.ap_, target/R.txt), writes each
 * library's R from its R.txt, and Robolectric's test_config.properties.
 * Usage: java tools/AndroidRes.java R_PACKAGE   (-Daapt=, -Dframework.res= override the tools)
 */
public class AndroidRes {
    static final Path T = Paths.get("target");
    static final StringBuilder LOG = new StringBuilder();
    static Set<String> frameworkAttrs = new HashSet<>();
    static Map<String, String> macros = new HashMap<>();
    static Set<String> localAttrs = new TreeSet<>();

    public static void main(String[] args) throws Exception {
        String rPackage = args[0];
        String aapt = System.getProperty("aapt", "aapt");
        String framework = System.getProperty("framework.res", "/usr/share/android-framework-res/framework-res.apk");
        copySources();
        Path classes = T.resolve("classes"), stamps = classes.resolve("META-INF/aar-unpacked");
        Files.createDirectories(stamps);
        List<Path> aars = new ArrayList<>();
        if (Files.isDirectory(T.resolve("aar"))) try (Stream<Path> s = Files.list(T.resolve("aar"))) {
            s.filter(p -> p.toString().endsWith(".aar")).sorted().forEach(aars::add);
        }
        for (String line : run(List.of(aapt, "dump", "resources", framework)).split("\n")) {
            Matcher m = Pattern.compile("spec resource 0x\\S+ android:attr/(\\w+)").matcher(line);
            if (m.find()) frameworkAttrs.add(m.group(1));
        }
        List<Path> libs = new ArrayList<>();
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = T.resolve("aar-exploded").resolve(name);
            if (!Files.exists(dir.resolve(".done"))) { deleteTree(dir); unzip(aar, dir); Files.writeString(dir.resolve(".done"), ""); }
            if (!Files.exists(stamps.resolve(name))) {
                if (Files.exists(dir.resolve("classes.jar"))) unzip(dir.resolve("classes.jar"), classes);
                if (Files.isDirectory(dir.resolve("libs"))) try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                    for (Path j : s.filter(p -> p.toString().endsWith(".jar")).collect(Collectors.toList())) unzip(j, classes);
                }
                Files.writeString(stamps.resolve(name), "");
            }
            libs.add(dir);
        }
        // macros are inlined everywhere, so collect them first
        for (Path res : Stream.concat(libs.stream().map(l -> l.resolve("res")), Stream.of(Paths.get("src/main/res")))
                .collect(Collectors.toList())) forEachValues(res, xml -> {
            Matcher m = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>").matcher(xml);
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        });
        Path aarRes = T.resolve("aar-res");
        deleteTree(aarRes);
        Map<String, Set<String>> definedLow = new HashMap<>(), definedHigh = new HashMap<>();
        List<String> resDirs = new ArrayList<>();
        deleteTree(T.resolve("app-res"));
        if (Files.isDirectory(Paths.get("src/main/res"))) {
            rewriteRes(Paths.get("src/main/res"), T.resolve("app-res"), definedLow, definedHigh);
            resDirs.add(T.resolve("app-res").toString());
        }
        for (Path lib : libs) if (Files.isDirectory(lib.resolve("res"))) {
            Path out = aarRes.resolve(lib.getFileName());
            rewriteRes(lib.resolve("res"), out, definedLow, definedHigh);
            if (Files.isDirectory(out)) resDirs.add(out.toString());
        }
        // what only the skipped -v30+ folders defined gets a stand-in, so that R fields exist
        StringBuilder standins = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (Map.Entry<String, Set<String>> e : definedHigh.entrySet())
            for (String n : e.getValue())
                if (!definedLow.getOrDefault(e.getKey(), Set.of()).contains(n) && e.getKey().equals("color"))
                    standins.append("  <color name=\"").append(n).append("\">#00000000</color>\n");
        for (String a : localAttrs) standins.append("  <attr name=\"").append(a).append("\" format=\"reference|color|float|dimension|string|integer|boolean|fraction\"/>\n");
        standins.append("</resources>\n");
        Path standinDir = aarRes.resolve("zz-standins/values");
        Files.createDirectories(standinDir);
        Files.writeString(standinDir.resolve("dropped-v30-standins.xml"), standins);
        resDirs.add(aarRes.resolve("zz-standins").toString());
        String manifest = Files.readString(Paths.get("src/main/AndroidManifest.xml"));
        Files.writeString(T.resolve("AndroidManifest.xml"), dropUnknownAttrs(manifest, "AndroidManifest.xml"));
        Path rDir = T.resolve("generated-sources/r");
        deleteTree(rDir);
        Files.createDirectories(rDir);
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "--custom-package", rPackage, "-M", T.resolve("AndroidManifest.xml").toString(), "-I", framework,
                "-J", rDir.toString(), "-F", T.resolve("resources.ap_").toString(), "--output-text-symbols", T.toString()));
        if (Files.isDirectory(Paths.get("src/main/assets"))) cmd.addAll(List.of("-A", "src/main/assets"));
        for (String d : resDirs) cmd.addAll(List.of("-S", d));
        run(cmd);
        writeLibraryRs(libs, rDir, rPackage);
        Path cfg = T.resolve("test-classes/com/android/tools");
        Files.createDirectories(cfg);
        Files.writeString(cfg.resolve("test_config.properties"),
                "android_merged_manifest=" + T.resolve("AndroidManifest.xml").toAbsolutePath() + "\n"
                + "android_resource_apk=" + T.resolve("resources.ap_").toAbsolutePath() + "\n");
        Files.writeString(T.resolve("aar-res.log"), LOG);
    }

    /** src/main/java less the paths listed in build-skip.txt (one path under src/main/java a line, # comments). */
    static void copySources() throws IOException {
        Path src = Paths.get("src/main/java"), out = T.resolve("src-build");
        Set<String> skip = new HashSet<>();
        Path list = Paths.get("build-skip.txt");
        if (Files.exists(list)) for (String l : Files.readAllLines(list)) {
            l = l.trim();
            if (!l.isEmpty() && !l.startsWith("#")) skip.add(l);
        }
        Set<String> wanted = new HashSet<>();
        try (Stream<Path> s = Files.walk(src)) {
            for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                String rel = src.relativize(p).toString().replace('\\', '/');
                if (skip.contains(rel)) continue;
                wanted.add(rel);
                Path dst = out.resolve(rel);
                if (Files.exists(dst) && Files.getLastModifiedTime(dst).compareTo(Files.getLastModifiedTime(p)) >= 0
                        && Files.size(dst) == Files.size(p)) continue;
                Files.createDirectories(dst.getParent());
                Files.copy(p, dst, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
            }
        }
        if (Files.isDirectory(out)) try (Stream<Path> s = Files.walk(out)) {
            for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList()))
                if (!wanted.contains(out.relativize(p).toString().replace('\\', '/'))) Files.delete(p);
        }
    }

    interface XmlConsumer { void accept(String xml) throws IOException; }

    static void forEachValues(Path res, XmlConsumer c) throws IOException {
        if (!Files.isDirectory(res)) return;
        try (Stream<Path> s = Files.walk(res)) {
            for (Path p : s.filter(p -> p.toString().endsWith(".xml") && p.getParent().getFileName().toString().startsWith("values"))
                    .collect(Collectors.toList())) c.accept(Files.readString(p));
        }
    }

    static boolean highApi(String folder) {
        Matcher m = Pattern.compile("-v(\\d+)").matcher(folder);
        return m.find() && Integer.parseInt(m.group(1)) >= 30;
    }

    static void rewriteRes(Path res, Path out, Map<String, Set<String>> low, Map<String, Set<String>> high) throws IOException {
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
        for (Path p : files) {
            String folder = p.getParent().getFileName().toString();
            boolean values = folder.startsWith("values");
            boolean skipped = highApi(folder);
            String rel = res.relativize(p).toString();
            if (!p.toString().endsWith(".xml")) {
                if (skipped) continue;
                Path dst = out.resolve(rel);
                Files.createDirectories(dst.getParent());
                Files.copy(p, dst, StandardCopyOption.REPLACE_EXISTING);
                continue;
            }
            String xml = Files.readString(p), orig = xml;
            Map<String, Set<String>> defined = skipped ? high : low;
            if (values) {
                Matcher m = Pattern.compile("<(color|item type=\"color\")\\s+name=\"([^\"]+)\"").matcher(xml);
                while (m.find()) defined.computeIfAbsent("color", k -> new HashSet<>()).add(m.group(2));
            } else if (folder.startsWith("color")) {
                defined.computeIfAbsent("color", k -> new HashSet<>()).add(p.getFileName().toString().replaceAll("\\.xml$", ""));
            }
            if (skipped) { LOG.append("skipped ").append(p).append('\n'); continue; }
            if (values) {
                xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                xml = xml.replaceAll("<id name=\"([^\"]+)\">\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                xml = xml.replaceAll("(?s)<macro name=\"[^\"]+\">[^<]*</macro>", "");
                xml = xml.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
                xml = rewriteStyleables(xml);
                // style items naming attributes the API-29 framework lacks
                Matcher m = Pattern.compile("(?s)\\s*<item name=\"android:(\\w+)\"[^>]*>.*?</item>|\\s*<item name=\"android:(\\w+)\"[^>]*/>").matcher(xml);
                StringBuffer sb = new StringBuffer();
                while (m.find()) {
                    String a = m.group(1) != null ? m.group(1) : m.group(2);
                    m.appendReplacement(sb, frameworkAttrs.contains(a) ? Matcher.quoteReplacement(m.group()) : "");
                }
                m.appendTail(sb);
                xml = sb.toString();
            } else {
                xml = xml.replace("\"@id/", "\"@+id/");
                xml = dropUnknownAttrs(xml, rel);
            }
            for (Map.Entry<String, String> e : macros.entrySet()) xml = xml.replace("@macro/" + e.getKey() + "<", e.getValue() + "<").replace("\"@macro/" + e.getKey() + "\"", "\"" + e.getValue() + "\"");
            if (!xml.equals(orig)) LOG.append("rewrote ").append(p).append('\n');
            Path dst = out.resolve(rel);
            Files.createDirectories(dst.getParent());
            Files.writeString(dst, xml);
        }
    }

    /** Duplicate attrs in a declare-styleable dropped; format= removed from android: attrs; unknown android: attrs made local. */
    static String rewriteStyleables(String xml) {
        Matcher m = Pattern.compile("(?s)(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)").matcher(xml);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            Set<String> seen = new HashSet<>();
            Matcher a = Pattern.compile("(?s)<attr\\s[^>]*?name=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)").matcher(m.group(2));
            StringBuffer body = new StringBuffer();
            while (a.find()) {
                String name = a.group(1), rep = a.group();
                if (!seen.add(name)) rep = "";
                else if (name.startsWith("android:")) {
                    String bare = name.substring(8);
                    if (frameworkAttrs.contains(bare)) rep = "<attr name=\"" + name + "\"/>";
                    else { localAttrs.add("android_" + bare); rep = "<attr name=\"android_" + bare + "\"/>"; }
                }
                a.appendReplacement(body, Matcher.quoteReplacement(rep));
            }
            a.appendTail(body);
            m.appendReplacement(sb, Matcher.quoteReplacement(m.group(1) + body + m.group(3)));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    static String dropUnknownAttrs(String xml, String where) {
        Matcher m = Pattern.compile("\\s+android:(\\w+)=\"[^\"]*\"").matcher(xml);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            boolean known = frameworkAttrs.contains(m.group(1));
            if (!known) LOG.append("dropped android:").append(m.group(1)).append(" in ").append(where).append('\n');
            m.appendReplacement(sb, known ? Matcher.quoteReplacement(m.group()) : "");
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /** Each library's R with only the symbols of its R.txt, values from the app's target/R.txt (as AGP does). */
    static void writeLibraryRs(List<Path> libs, Path rDir, String rPackage) throws IOException {
        Map<String, String> values = new HashMap<>();
        for (String l : Files.readAllLines(T.resolve("R.txt"))) {
            String[] f = l.split(" ", 4);
            if (f.length == 4) values.put(f[1] + " " + f[2], l);
        }
        Map<String, Set<String>> byPackage = new TreeMap<>();
        for (Path lib : libs) {
            Path rtxt = lib.resolve("R.txt"), mf = lib.resolve("AndroidManifest.xml");
            if (!Files.exists(rtxt) || !Files.exists(mf)) continue;
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(mf));
            if (!m.find() || m.group(1).equals(rPackage)) continue;
            Set<String> keys = byPackage.computeIfAbsent(m.group(1), k -> new TreeSet<>());
            for (String l : Files.readAllLines(rtxt)) {
                String[] f = l.split(" ", 4);
                if (f.length == 4 && values.containsKey(f[1] + " " + f[2])) keys.add(f[1] + " " + f[2]);
            }
        }
        for (Map.Entry<String, Set<String>> e : byPackage.entrySet()) {
            Map<String, StringBuilder> types = new TreeMap<>();
            for (String k : e.getValue()) {
                String[] f = values.get(k).split(" ", 4);
                types.computeIfAbsent(f[1], t -> new StringBuilder()).append("    public static final ").append(f[0])
                        .append(' ').append(f[2]).append(" = ").append(f[3]).append(";\n");
            }
            StringBuilder java = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, StringBuilder> t : types.entrySet())
                java.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
            java.append("}\n");
            Path out = rDir.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, java);
        }
    }

    static String run(List<String> cmd) throws IOException, InterruptedException {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            System.err.println(out);
            throw new IOException("failed: " + String.join(" ", cmd.subList(0, 2)));
        }
        return out;
    }

    static void unzip(Path zip, Path dir) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path out = dir.resolve(e.getName()).normalize();
                if (!out.startsWith(dir.normalize())) continue;
                if (e.isDirectory()) { Files.createDirectories(out); continue; }
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
