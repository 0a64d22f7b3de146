/*
 * Builds the app's Android resources with the old aapt1 tool. It unpacks the AAR files and
 * rewrites their aapt2-only resource syntax, then packages the public SDK resources that the given
 * framework-res.apk lacks as a second 'android' package. It then runs aapt twice, so that every
 * resource keeps the id the given R.java already holds: the first pass only lists names, and a
 * public.xml built from those names and the R.java ids pins the second pass. When R.java puts a
 * non-attr type at type id 0x01, that type is moved for aapt and IdSwap moves it back in the
 * binary apk and in the R text. The ids are then checked against R.java, and one shared R class
 * plus a thin R per library package is written.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by exec-maven-plugin (generate-sources): turns AARs + app res into
 * an aapt1 resource table, R classes for every library package, and class files.
 *
 *   java tools/AndroidRes.java key=value ...
 *   aars=      compile-scope AAR files, in resource precedence order (path-separator list)
 *   allAars=   all AAR files incl. test scope (test-only ones go to testClasses)
 *   manifest= res= assets= rJava=   app inputs (rJava = the given R.java with fixed ids)
 *   out=       work dir (target/aapt)   gen= generated java dir   apk= resource apk to write
 *   classes= testClasses=   where AAR classes.jar contents are extracted
 *   framework= framework-res.apk   aapt= aapt executable
 */
public class AndroidRes {
    static int maxApi = Integer.MAX_VALUE;       // maxApi=29 drops values-v31 etc. (not needed with android-extra)

    static final long T0 = System.nanoTime();
    /**
     * Prints the time since the class was loaded, and only when ANDROIDRES_TIMING is set; the
     * steps call it in order, so the times add up from step to step.
     */
    static void lap(String what) { if (System.getenv("ANDROIDRES_TIMING") != null) System.out.printf("  %-28s %6d ms%n", what, (System.nanoTime() - T0) / 1_000_000); }

    public static void main(String[] a) throws Exception {
        Map<String, String> o = new HashMap<>();
        // Each argument must contain '=' or substring throws. It is split at the first '=', so a
        // value may itself contain '='. A repeated key keeps its last value.
        for (String s : a) { int i = s.indexOf('='); o.put(s.substring(0, i), s.substring(i + 1)); }
        Path out = Paths.get(o.get("out")), gen = Paths.get(o.get("gen"));
        List<Path> aars = paths(o.get("aars")), all = paths(o.getOrDefault("allAars", ""));
        String aapt = o.getOrDefault("aapt", "aapt");
        if (o.containsKey("maxApi")) maxApi = Integer.parseInt(o.get("maxApi"));
        String manifest = Files.readString(Paths.get(o.get("manifest")));
        // The first package="..." in the manifest text; it locates aapt's generated R.java and
        // keeps the app package out of the library R packages.
        String appPkg = attr(manifest, "package");

        // 1. unpack AARs: res (sanitized for aapt1), package name, classes
        List<String> resDirs = new ArrayList<>(), assetDirs = new ArrayList<>();   // assets: the AARs' (libphonenumber's metadata ...)
        Set<String> pkgs = new LinkedHashSet<>();
        Set<Path> done = new HashSet<>();
        // allAars normally repeats the compile AARs, so the done set unpacks each file once. main
        // marks the compile-scope ones: only they feed resources, assets and R packages, and their
        // classes go to classes= rather than testClasses=.
        for (Path aar : concat(aars, all)) {
            if (!done.add(aar)) continue;
            boolean main = aars.contains(aar);
            Path dir = out.resolve("aar").resolve(aar.getFileName().toString().replace(".aar", ""));
            // The .done marker is written only after a complete unpack, so an interrupted run
            // finds no marker, deletes the half-made dir and starts again, while a finished dir is
            // reused untouched.
            if (!Files.exists(dir.resolve(".done"))) {
                deleteTree(dir);
                unzip(aar, dir, n -> n.startsWith("res/") || n.startsWith("assets/") || n.equals("AndroidManifest.xml")
                        || n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar")));
                if (Files.isDirectory(dir.resolve("res"))) sanitize(dir.resolve("res"), dir.resolve("res-aapt1"));
                Path cls = Paths.get(o.get(main ? "classes" : "testClasses"));
                try (Stream<Path> jars = Files.walk(dir)) {
                    for (Path j : jars.filter(p -> p.toString().endsWith(".jar")).collect(Collectors.toList()))
                        unzip(j, cls, n -> !n.equals("module-info.class") && !n.equals("META-INF/MANIFEST.MF")
                                && !n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)"));   // classes + java resources
                }
                Files.writeString(dir.resolve(".done"), "");
            }
            // Test-only AARs stop here: their res, assets and package never reach aapt or the
            // generated R classes.
            if (!main) continue;
            if (Files.isDirectory(dir.resolve("res-aapt1"))) resDirs.add(dir.resolve("res-aapt1").toString());
            if (Files.isDirectory(dir.resolve("assets"))) assetDirs.add(dir.resolve("assets").toString());
            String p = attr(Files.readString(dir.resolve("AndroidManifest.xml")), "package");
            // A library sharing the app's package gets no extra R, because the app's R is the one
            // generated from the given R.java.
            if (p != null && !p.equals(appPkg)) pkgs.add(p);
        }

        lap("unpack+sanitize");
        // 2. the ids R.java gives (pinned in step 4, where public.xml is written), style names, ids.xml, navigation
        Path appRes = Paths.get(o.get("res"));
        // type -> (field name -> id), in R.java order; styleable is left out by parseR.
        Map<String, Map<String, Integer>> given = parseR(Files.readString(Paths.get(o.get("rJava"))));
        Map<String, String> styleNames = new HashMap<>();   // R field Theme_App -> resource Theme.App
        // App res is scanned before the AAR dirs and putIfAbsent keeps the first hit, so where two
        // style names map to one field, the app's spelling is used.
        for (String dir : concat(List.of(appRes.toString()), resDirs)) {
            if (!Files.isDirectory(Paths.get(dir))) continue;
            try (Stream<Path> s = Files.walk(Paths.get(dir))) {
                for (Path f : s.filter(p -> p.getParent().getFileName().toString().startsWith("values") && p.toString().endsWith(".xml")).collect(Collectors.toList())) {
                    Matcher m = Pattern.compile("<style\\s+name=\"([^\"]+)\"").matcher(Files.readString(f));
                    while (m.find()) styleNames.putIfAbsent(m.group(1).replace('.', '_'), m.group(1));
                }
            }
        }
        // aapt1 aborts ("First type is not attr!") unless type id 0x01 is attr. If R.java puts another type
        // there (aapt2 does: anim = 0x7f01), pin that type to attr's R.java type id (else a free one) now and swap the two ids after aapt.
        Set<Integer> usedTypes = new HashSet<>();
        // The type id is bits 16..23 of an id: 0x7f0e0003 gives 0x0e.
        given.forEach((type, fields) -> fields.values().forEach(id -> usedTypes.add((id >>> 16) & 0xff)));
        // Example: with anim at 0x7f010000 and attr at 0x7f030000, firstType is anim and tmpType
        // is 3, so aapt puts attr at 1 and anim at 3, and step 5 swaps them. Without attr in
        // R.java, tmpType is the first unused id from 2 up. With no clash, firstType is null and
        // tmpType stays 0, unused.
        String firstType = given.entrySet().stream().filter(e -> !e.getKey().equals("attr")
                && e.getValue().values().stream().anyMatch(id -> ((id >>> 16) & 0xff) == 1)).map(Map.Entry::getKey).findFirst().orElse(null);
        final int tmpType = firstType == null ? 0 : given.containsKey("attr") ? (given.get("attr").values().iterator().next() >>> 16) & 0xff
                : IntStream.range(2, 255).filter(t -> !usedTypes.contains(t)).findFirst().getAsInt();
        Path pubRes = out.resolve("public-res");
        // public-res is rebuilt on every run and is the first -S dir, so the ids.xml, public.xml
        // and navigation items written here reach both aapt passes.
        deleteTree(pubRes);
        Files.createDirectories(pubRes.resolve("values"));
        // aapt1 rejects a public id that is only created by a layout's @+id; declare every R.id explicitly
        Files.writeString(pubRes.resolve("values/ids.xml"), given.getOrDefault("id", Map.of()).keySet().stream()
                .map(n -> "  <item type=\"id\" name=\"" + n + "\"/>\n").collect(Collectors.joining("", "<resources>\n", "</resources>\n")));
        // aapt1 has no res/navigation type: aapt is told to skip those dirs (--ignore-assets) and each graph
        // becomes xml/<name> plus <item type="navigation" name="<name>">@xml/<name></item>
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(appRes, "navigation*")) {
            for (Path nd : ds) {
                // qual is the dir suffix: navigation-land gives -land, so the graph goes to
                // xml-land and its items to values-land/navigation.xml.
                String qual = nd.getFileName().toString().substring("navigation".length());
                StringBuilder items = new StringBuilder("<resources>\n");
                try (DirectoryStream<Path> fs = Files.newDirectoryStream(nd, "*.xml")) {
                    for (Path f : fs) {
                        String n = f.getFileName().toString().replace(".xml", "");
                        // The graph is copied under the xml type, so an app xml file of the same
                        // name would be a second xml/<name> resource.
                        if (Files.exists(appRes.resolve("xml" + qual).resolve(n + ".xml")))
                            throw new IllegalStateException("navigation/" + n + " clashes with xml/" + n);
                        Files.createDirectories(pubRes.resolve("xml" + qual));
                        Files.copy(f, pubRes.resolve("xml" + qual).resolve(n + ".xml"));
                        items.append("  <item type=\"navigation\" name=\"").append(n).append("\">@xml/").append(n).append("</item>\n");
                    }
                }
                Files.createDirectories(pubRes.resolve("values" + qual));
                Files.writeString(pubRes.resolve("values" + qual).resolve("navigation.xml"), items + "</resources>\n");
            }
        }

        // 3. an extra 'android' package: every public SDK 35 resource (ids read from the android-all jar's
        //    android.R) that Android 10's framework-res.apk lacks (android:lStar, @android:color/system_*, ...)
        Path fw = out.resolve("android-extra");
        deleteTree(fw);
        Files.createDirectories(fw.resolve("res/values"));
        Set<String> have = new HashSet<>();
        // aapt lists each framework resource as "spec resource 0x... android:type/name:"; the
        // type/name pairs found here are the ones not to declare again.
        Matcher sm = Pattern.compile("spec resource 0x[0-9a-f]+ android:(\\w+)/(\\S+):").matcher(capture(aapt, "dump", "resources", o.get("framework")));
        while (sm.find()) have.add(sm.group(1) + "/" + sm.group(2));
        // Placeholder definitions for the eight types that get added; only names and ids matter to
        // the table, so the values are dummies.
        Map<String, String> def = Map.of("attr", "<attr name=\"%s\"/>", "color", "<color name=\"%s\">#00000000</color>",
                "dimen", "<dimen name=\"%s\">0dp</dimen>", "string", "<string name=\"%s\">-</string>", "integer", "<integer name=\"%s\">0</integer>",
                "bool", "<bool name=\"%s\">false</bool>", "id", "<item type=\"id\" name=\"%s\"/>", "drawable", "<drawable name=\"%s\">#00000000</drawable>");
        StringBuilder extra = new StringBuilder("<resources>\n");
        int added = 0;
        // A null parent loader keeps the jar's android.R apart from any android classes on this
        // tool's own class path.
        try (java.net.URLClassLoader cl = new java.net.URLClassLoader(new java.net.URL[] {Paths.get(o.get("androidAll")).toUri().toURL()}, null)) {
            for (String t : new TreeSet<>(def.keySet())) {
                java.lang.reflect.Field[] fields = Class.forName("android.R$" + t, false, cl).getFields();
                Map<Integer, Long> typeIds = new HashMap<>();   // newest SDKs put some attrs in extra type ids (0x01b7....)
                for (java.lang.reflect.Field f : fields) if (f.getType() == int.class) typeIds.merge((f.getInt(null) >>> 16) & 0xff, 1L, Long::sum);
                // Counts the fields of each type id and keeps the most common one; fields under
                // any other type id, like the 0x01b7.... attrs, are skipped below.
                int typeId = Collections.max(typeIds.entrySet(), Map.Entry.comparingByValue()).getKey();
                for (java.lang.reflect.Field f : fields) {
                    if (f.getType() != int.class || have.contains(t + "/" + f.getName()) || ((f.getInt(null) >>> 16) & 0xff) != typeId) continue;
                    // Each missing field gets a placeholder plus a <public> entry carrying the
                    // SDK's exact id, so references to it compile to the same value the SDK uses.
                    extra.append("  ").append(String.format(def.get(t), f.getName())).append(String.format(
                            "\n  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", t, f.getName(), f.getInt(null)));
                    added++;
                }
            }
        }
        Files.writeString(fw.resolve("res/values/values.xml"), extra + "</resources>\n");
        Files.writeString(fw.resolve("AndroidManifest.xml"), "<manifest package=\"android\"/>\n");
        // -x builds the package with the non-application package id 0x01, so these resources sit
        // beside framework-res's ids in the same package.
        run(aapt, "package", "-f", "-x", "-M", fw.resolve("AndroidManifest.xml").toString(), "-S", fw.resolve("res").toString(),
                "-F", fw.resolve("android-extra.apk").toString());
        lap("public.xml+android-extra");
        // 4. aapt: one resource table for app + all AARs (and the app package's full R.java)
        //    pass 1 lists every resource; pass 2 pins each one: an R.java name to its R.java id, any other name to an
        //    id that R.java does not use, so that no R.java value ever reaches a resource of another name
        Path rOut = out.resolve("r");
        // -m writes R.java into package dirs under -J, and --auto-add-overlay lets the later -S
        // dirs add resources that the earlier ones lack.
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", o.get("manifest"), "-I", o.get("framework"), "-I", fw.resolve("android-extra.apk").toString(),
                "--ignore-assets", "!.svn:!.git:!.ds_store:!*.scc:.*:<dir>_*:!CVS:!thumbs.db:!picasa.ini:!*~:!<dir>navigation*",
                "-S", pubRes.toString(), "-S", appRes.toString()));
        // The AAR res dirs follow in the aars= order, after public-res and the app's res.
        for (String r : resDirs) { cmd.add("-S"); cmd.add(r); }
        if (o.containsKey("assets") && Files.isDirectory(Paths.get(o.get("assets")))) { cmd.add("-A"); cmd.add(o.get("assets")); }
        for (String d : assetDirs) { cmd.add("-A"); cmd.add(d); }
        cmd.addAll(List.of("-J", rOut.toString(), "-F", o.get("apk")));
        Path appR = rOut.resolve(appPkg.replace('.', '/')).resolve("R.java");
        deleteTree(rOut);
        Files.createDirectories(rOut);
        // Pass 1: its only use is the list of names in aapt's R.java; the apk it writes is
        // replaced by pass 2.
        run(cmd.toArray(new String[0]));
        Map<String, Map<String, Integer>> listed = parseR(Files.readString(appR));
        Map<String, Integer> typeIds = new HashMap<>(), next = new HashMap<>();
        // Type ids and the next free entry per type come from R.java. Example: string ids up to
        // 0x7f100004 give string -> 0x10 and next 5. firstType takes tmpType instead of its own
        // id.
        given.forEach((type, fields) -> fields.values().forEach(id -> {
            int t = type.equals(firstType) ? tmpType : (id >>> 16) & 0xff;
            typeIds.put(type, t);
            next.merge(type, (id & 0xffff) + 1, Math::max);
        }));
        // attr always goes to type 1, even when R.java holds it elsewhere; step 5 restores
        // R.java's layout.
        typeIds.put("attr", 1);
        Set<Integer> taken = new HashSet<>(typeIds.values());
        StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        listed.forEach((type, fields) -> {
            // A type that R.java lacks takes the first free id from 2 up; peek marks that id
            // taken, so the next new type gets a different one.
            int t = typeIds.computeIfAbsent(type, k -> IntStream.range(2, 255).filter(i -> !taken.contains(i)).peek(taken::add).findFirst().getAsInt());
            for (String name : new TreeSet<>(fields.keySet())) {
                Integer id = given.getOrDefault(type, Map.of()).get(name);
                // aapt1 makes X_1, X_2... from <aapt:attr> inside X after it applies <public>: they can't be pinned
                if (id == null && name.matches(".+_\\d+") && fields.containsKey(name.replaceFirst("_\\d+$", ""))) continue;
                // merge returns the counter after adding 1, so minus 1 gives the entry before it:
                // a type missing from next starts at 0, and with next 5 the first new name gets
                // entry 5 and next becomes 6. Names that R.java has keep their own entry.
                int entry = id != null ? id & 0xffff : next.merge(type, 1, Integer::sum) - 1;
                // R.java writes style names with '_', so styleNames turns Theme_App back into
                // Theme.App; a name not found there is used as is. Example: attr in type 1, entry
                // 3 gives 0x7f010003.
                pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type,
                        type.equals("style") ? styleNames.getOrDefault(name, name) : name, 0x7f000000 | t << 16 | entry));
            }
        });
        Files.writeString(pubRes.resolve("values/public.xml"), pub + "</resources>\n");
        // Now every id aapt listed in pass 1 is declared, including those made only by an @+id in
        // a layout, so each one can be pinned.
        Files.writeString(pubRes.resolve("values/ids.xml"), listed.getOrDefault("id", Map.of()).keySet().stream()
                .map(n -> "  <item type=\"id\" name=\"" + n + "\"/>\n").collect(Collectors.joining("", "<resources>\n", "</resources>\n")));
        deleteTree(rOut);
        Files.createDirectories(rOut);
        // Pass 2 runs the same command in a cleared r dir; aapt now reads
        // public-res/values/public.xml as well.
        run(cmd.toArray(new String[0]));
        String full = Files.readString(appR);

        lap("aapt");
        // 5. swap type ids back (tmpType <-> 0x01) in the resource apk and in the generated R
        if (firstType != null) {
            // Rewrites the apk in place, exchanging type ids 1 and tmpType.
            IdSwap.apk(Paths.get(o.get("apk")), 1, tmpType);
            // The same exchange on every 0x7fTTEEEE literal of the R text. Example with tmpType 3:
            // 0x7f010002 becomes 0x7f030002, 0x7f030005 becomes 0x7f010005, and any other type is
            // kept.
            full = Pattern.compile("0x7f([0-9a-f]{2})([0-9a-f]{4})").matcher(full).replaceAll(m -> {
                int t = Integer.parseInt(m.group(1), 16);
                return String.format("0x7f%02x%s", t == 1 ? tmpType : t == tmpType ? 1 : t, m.group(2));
            });
        }

        // 6. the given R.java stays the app's R: check that aapt agreed on every id
        Map<String, Map<String, Integer>> made = parseR(full);
        // id -> "type.name" in aapt's output, to show which resource took an R.java id.
        Map<Integer, String> owner = new HashMap<>();
        made.forEach((type, fields) -> fields.forEach((name, id) -> owner.put(id, type + "." + name)));
        List<String> bad = new ArrayList<>();
        int[] none = {0};
        given.forEach((type, fields) -> fields.forEach((name, id) -> {
            Integer got = made.getOrDefault(type, Map.of()).get(name);
            // An R.java name aapt did not produce but whose id aapt gave to another resource is an
            // error; one whose id is unused only counts as having no resource yet; a name produced
            // with another id is an error.
            if (got == null && owner.containsKey(id)) bad.add(String.format("%s.%s: R.java 0x%08x is %s in aapt's table", type, name, id, owner.get(id)));
            else if (got == null) none[0]++;
            else if (!id.equals(got)) bad.add(String.format("%s.%s: R.java 0x%08x, aapt 0x%08x", type, name, id, got));
        }));
        if (!bad.isEmpty()) throw new IllegalStateException("resource ids differ from R.java:\n  " + String.join("\n  ", bad));
        System.out.printf("AndroidRes: %d R.java entries have no resource yet%n", none[0]);

        lap("swap+check");
        // 7. R classes for the libraries: one full table (aapt_generated.R, nested classes made non-final)
        //    and per library package a tiny R whose nested classes extend it (static fields are inherited)
        deleteTree(gen);
        // Strips block comments and blank lines, moves the class to package aapt_generated and
        // drops final from R and its nested classes, so they can be extended.
        full = full.replaceAll("(?s)/\\*.*?\\*/", "").replaceAll("(?m)^\\s*\n", "")
                .replaceFirst("package [\\w.]+;", "package aapt_generated;")
                .replace("public final class R {", "public class R {")
                .replaceAll("public static final class (\\w+) \\{", "public static class $1 {");
        Files.createDirectories(gen.resolve("aapt_generated"));
        Files.writeString(gen.resolve("aapt_generated/R.java"), full);
        List<String> types = new ArrayList<>();
        Matcher tm = Pattern.compile("public static class (\\w+) \\{").matcher(full);
        while (tm.find()) types.add(tm.group(1));
        // Example: for package com.lib, com.lib.R.string extends aapt_generated.R.string, so
        // com.lib.R.string.x reads the inherited static field.
        for (String p : pkgs) {
            StringBuilder r = new StringBuilder("package " + p + ";\n\npublic final class R {\n    private R() {}\n");
            for (String t : types) r.append("    public static final class ").append(t).append(" extends aapt_generated.R.").append(t)
                    .append(" { private ").append(t).append("() {} }\n");
            Path f = gen.resolve(p.replace('.', '/')).resolve("R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, r + "}\n");
        }
        System.out.printf("AndroidRes: %d AAR res dirs, %d library R packages, %d SDK ids added for aapt1, %d fixed ids checked%n",
                resDirs.size(), pkgs.size(), added, given.values().stream().mapToInt(Map::size).sum());
    }

    /** Rewrites AAR resources written for aapt2 into what aapt1 (Android 10) accepts. */
    static void sanitize(Path src, Path dst) throws IOException {
        // Macro name -> trimmed body, gathered from every values*.xml before any file is
        // rewritten, so a reference in any file can resolve.
        Map<String, String> macros = new HashMap<>();
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
        List<Path> files;
        try (Stream<Path> s = Files.walk(src)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
        for (Path f : files)
            if (f.getParent().getFileName().toString().startsWith("values") && f.toString().endsWith(".xml")) {
                Matcher m = macro.matcher(Files.readString(f));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        for (Path f : files) {
            String dir = f.getParent().getFileName().toString();
            Matcher v = Pattern.compile("-v(\\d+)$").matcher(dir);
            // A dir ending in -vN with N above maxApi (values-v31, values-night-v31) is not copied
            // at all; with the default maxApi every dir is kept.
            if (v.find() && Integer.parseInt(v.group(1)) > maxApi) continue;   // values-v31, color-v31 ...
            Path t = dst.resolve(src.relativize(f));
            Files.createDirectories(t.getParent());
            // Non-XML files (images, fonts, ...) are copied unchanged.
            if (!f.toString().endsWith(".xml")) { Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING); continue; }
            String x = Files.readString(f, StandardCharsets.UTF_8);
            x = x.replaceAll("\\s*<macro name=\"[^\"]+\">[^<]*</macro>", "");                       // <macro> (aapt2 only)
            // Each @macro/name becomes the macro's text; a name missing from the map gives null,
            // which makes quoteReplacement throw.
            x = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(x).replaceAll(m -> Matcher.quoteReplacement(macros.get(m.group(1))));
            x = x.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");        // <id/> tag
            x = x.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");  // re-typed android: attrs
            // A dimen whose value ends in '%' (e.g. 50%) becomes an <item type="dimen">.
            x = x.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>"); // fractions
            // Outside values dirs (layouts, menus ...) @id/ becomes @+id/, so an id can be used
            // before it is declared.
            if (!dir.startsWith("values")) x = x.replace("\"@id/", "\"@+id/");                    // forward id references
            Files.writeString(t, x, StandardCharsets.UTF_8);
        }
    }

    static Map<String, Map<String, Integer>> parseR(String src) {
        Map<String, Map<String, Integer>> r = new LinkedHashMap<>();
        // Matches either a class header or an int field. int[] fields do not match, since int must
        // be followed by whitespace.
        Matcher m = Pattern.compile("class\\s+(\\w+)\\s*\\{|\\bint\\s+(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|-?\\d+)\\s*;").matcher(src);
        String type = null;
        while (m.find()) {
            if (m.group(1) != null) { type = m.group(1); continue; }
            // Fields before any class, directly in R, or in styleable (indexes into attribute
            // arrays) are skipped.
            if (type == null || type.equals("R") || type.equals("styleable")) continue;
            String v = m.group(3);
            // Hex goes through Long, then is cut to int, so an id with the top bit set still
            // parses: 0x80000000 gives -2147483648.
            r.computeIfAbsent(type, k -> new LinkedHashMap<>()).put(m.group(2), v.startsWith("0x") ? (int) Long.parseLong(v.substring(2), 16) : Integer.parseInt(v));
        }
        return r;
    }

    static String attr(String xml, String name) {
        // The name must be preceded by whitespace; returns the first value found in the text, or
        // null when there is none.
        Matcher m = Pattern.compile("\\s" + name + "\\s*=\\s*\"([^\"]+)\"").matcher(xml);
        return m.find() ? m.group(1) : null;
    }

    static List<Path> paths(String s) {
        // Entries not ending in .aar are dropped, so an empty string gives an empty list.
        return Arrays.stream(s.split(File.pathSeparator)).map(String::trim).filter(x -> x.endsWith(".aar")).map(Paths::get).collect(Collectors.toList());
    }

    static <T> List<T> concat(List<T> a, List<T> b) { List<T> r = new ArrayList<>(a); r.addAll(b); return r; }

    static void unzip(Path zip, Path dest, java.util.function.Predicate<String> want) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory() || !want.test(e.getName())) continue;
                Path t = dest.resolve(e.getName()).normalize();
                // An entry whose path escapes dest (e.g. through ..) is skipped.
                if (!t.startsWith(dest)) continue;
                Files.createDirectories(t.getParent());
                // ServiceLoader files from several jars are appended with a newline between them,
                // not overwritten, so every listed provider is kept; any other entry overwrites an
                // existing file.
                if (e.getName().startsWith("META-INF/services/") && Files.exists(t))   // ServiceLoader files: merge
                    Files.write(t, ("\n" + new String(in.readAllBytes(), StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8), StandardOpenOption.APPEND);
                else Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        // Reverse path order puts children before their parents, so each dir is empty when it is
        // deleted.
        try (Stream<Path> s = Files.walk(p)) { for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f); }
    }

    static String capture(String... cmd) throws IOException, InterruptedException {
        // stderr is discarded and stdout is read to the end before waitFor, and a non-zero exit
        // throws.
        Process p = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        String r = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IllegalStateException("failed: " + String.join(" ", cmd));
        return r;
    }

    static void run(String... cmd) throws IOException, InterruptedException {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // stderr is merged into stdout and read fully before waitFor, so a chatty aapt cannot
        // stall on a full pipe.
        String log = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        // Blank lines and the listed warning lines are dropped; the rest is printed even when aapt
        // succeeds.
        String shown = Arrays.stream(log.split("\n"))   // noise caused by the extra 'android' package (ids past framework-res's)
                .filter(l -> !l.isBlank() && !l.contains("entry count inconsistent") && !l.contains("is beyond type entryCount")
                        && !l.contains("Package not found for resource #01") && !l.contains("is larger than entry count"))
                .collect(Collectors.joining("\n"));
        if (!shown.isEmpty()) System.out.println(shown);
        if (rc != 0) throw new IllegalStateException("failed (" + rc + "): " + String.join(" ", cmd));
    }

    /** Swaps two type ids of package 0x7f in resources.arsc and in every compiled XML of a resource apk. */
    static class IdSwap {
        /**
         * The two type ids, set by apk and read by swap; apk must therefore run before the other
         * methods.
         */
        static int a, b;

        static void apk(Path apk, int ta, int tb) throws IOException {
            a = ta; b = tb;
            // The rewritten apk is built in a .tmp sibling and moved over the original only after
            // every entry is written.
            Path tmp = apk.resolveSibling(apk.getFileName() + ".tmp");
            try (ZipInputStream in = new ZipInputStream(Files.newInputStream(apk));
                 ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(tmp))) {
                for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                    byte[] d = in.readAllBytes();
                    if (e.getName().equals("resources.arsc")) d = arsc(d);
                    else if (e.getName().endsWith(".xml") && d.length > 8 && u16(d, 0) == 0x0003) xml(d);
                    ZipEntry n = new ZipEntry(e.getName());
                    n.setMethod(e.getMethod());
                    // A STORED entry must carry its size and CRC before putNextEntry; deflated
                    // entries get them computed by the stream.
                    if (e.getMethod() == ZipEntry.STORED) {
                        CRC32 crc = new CRC32(); crc.update(d);
                        n.setSize(d.length); n.setCompressedSize(d.length); n.setCrc(crc.getValue());
                    }
                    out.putNextEntry(n); out.write(d); out.closeEntry();
                }
            }
            Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);
        }

        /**
         * Only ids of package 0x7f change. With a=1 and b=0x0e: 0x7f010003 becomes 0x7f0e0003,
         * 0x7f0e0005 becomes 0x7f010005, and 0x01010000 is kept.
         */
        static int swap(int v) {
            if ((v >>> 24) != 0x7f) return v;
            int t = (v >>> 16) & 0xff;
            return t == a ? (v & 0xff00ffff) | (b << 16) : t == b ? (v & 0xff00ffff) | (a << 16) : v;
        }
        /**
         * Res_value data types 1 and 2 (reference, attribute) and 7 and 8 (their dynamic forms)
         * hold resource ids; other values are left alone.
         */
        static boolean isRef(int dataType) { return dataType == 1 || dataType == 2 || dataType == 7 || dataType == 8; }
        static int u16(byte[] d, int p) { return (d[p] & 0xff) | (d[p + 1] & 0xff) << 8; }
        static int u32(byte[] d, int p) { return u16(d, p) | u16(d, p + 2) << 16; }
        static void put32(byte[] d, int p, int v) { for (int i = 0; i < 4; i++) d[p + i] = (byte) (v >>> (8 * i)); }
        static void swapAt(byte[] d, int p) { put32(d, p, swap(u32(d, p))); }
        /**
         * In a Res_value, the data type is byte 3 and the data is the u32 at 4.
         */
        static void value(byte[] d, int p) { if (isRef(d[p + 3] & 0xff)) swapAt(d, p + 4); }   // Res_value at p

        static void xml(byte[] d) {
            // Chunks are walked from the end of the file header, each step advanced by the chunk's
            // u32 size.
            for (int pos = u16(d, 2); pos < d.length; pos += u32(d, pos + 4)) {
                int type = u16(d, pos), hsz = u16(d, pos + 2);
                // The resource map holds one attribute id per u32 after the chunk header.
                if (type == 0x0180) for (int p = pos + hsz; p < pos + u32(d, pos + 4); p += 4) swapAt(d, p);   // resource map
                else if (type == 0x0102) {                                                                  // start element
                    // Attribute records start at ext + attributeStart and are attributeSize apart;
                    // each record's typed value sits 12 bytes in, after ns, name and raw value.
                    int ext = pos + hsz, start = u16(d, ext + 8), size = u16(d, ext + 10), count = u16(d, ext + 12);
                    for (int i = 0; i < count; i++) value(d, ext + start + i * size + 12);
                } else if (type == 0x0104) value(d, pos + hsz + 4);                                         // cdata
            }
        }

        static byte[] arsc(byte[] d) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(d, 0, u16(d, 2));
            // Top-level chunks after the table header are copied in order, and only the package
            // with id 0x7f is rebuilt.
            for (int pos = u16(d, 2); pos < d.length; pos += u32(d, pos + 4)) {
                int size = u32(d, pos + 4);
                byte[] c = Arrays.copyOfRange(d, pos, pos + size);
                out.write(u16(c, 0) == 0x0200 && u32(c, 8) == 0x7f ? pkg(c) : c);
            }
            return out.toByteArray();
        }

        static byte[] pkg(byte[] c) throws IOException {
            // The package header is type, size and id (12 bytes) plus a 256-byte name, so the
            // typeStrings offset is the u32 at 268.
            int hsz = u16(c, 2), typeStrings = u32(c, 268);
            // Type id n is entry n-1 in the type string pool, so the two type names trade places.
            swapStrings(c, typeStrings, a - 1, b - 1);
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            TreeMap<Integer, ByteArrayOutputStream> groups = new TreeMap<>();   // new type id -> typeSpec + types
            head.write(c, 0, hsz);
            for (int pos = hsz; pos < c.length; pos += u32(c, pos + 4)) {
                int type = u16(c, pos), size = u32(c, pos + 4);
                if (type == 0x0202 || type == 0x0201) {
                    // Each typeSpec (0x0202) and type (0x0201) chunk gets the swapped id in byte 8
                    // and is filed under that new id.
                    int id = c[pos + 8] & 0xff, nid = id == a ? b : id == b ? a : id;
                    c[pos + 8] = (byte) nid;
                    if (type == 0x0201) entries(c, pos);
                    groups.computeIfAbsent(nid, k -> new ByteArrayOutputStream()).write(c, pos, size);
                } else head.write(c, pos, size);
            }
            // Other chunks keep their order; the type chunks follow, grouped by new id in
            // ascending order, so those of type 1 come first again.
            for (ByteArrayOutputStream g : groups.values()) g.writeTo(head);
            return head.toByteArray();
        }

        static void entries(byte[] c, int t) {
            // Only dense type chunks are handled: flag bit 0x01 in byte 9 marks a sparse one,
            // which throws.
            if ((c[t + 9] & 0x01) != 0) throw new IllegalStateException("sparse type chunk");
            // entryCount is at 12 and entriesStart at 16; the u32 entry offsets follow the chunk
            // header.
            int hsz = u16(c, t + 2), count = u32(c, t + 12), start = u32(c, t + 16);
            for (int i = 0; i < count; i++) {
                int off = u32(c, t + hsz + 4 * i);
                // An offset of -1 (0xFFFFFFFF) means the entry is absent in this configuration.
                if (off == -1) continue;
                int e = t + start + off, esz = u16(c, e), flags = u16(c, e + 2);
                // Without the complex flag, the entry is a single Res_value right after its
                // header.
                if ((flags & 0x0001) == 0) { value(c, e + esz); continue; }
                swapAt(c, e + 8);                                                         // parent style
                int n = u32(c, e + 12);
                // A complex entry holds its parent id at 8 and a map count at 12; each 12-byte map
                // item is a key attribute id followed by a Res_value.
                for (int j = 0; j < n; j++) { int m = e + esz + 12 * j; swapAt(c, m); value(c, m + 4); }   // key attr, value
            }
        }

        /** swaps two equally long strings ("attr" and "anim") in a string pool chunk at p */
        static void swapStrings(byte[] c, int p, int i, int j) {
            // The string pool header holds the count at 8, the flags at 16 and the strings offset
            // at 20; per-string offsets follow the header, and flag 0x100 marks UTF-8.
            int count = u32(c, p + 8), flags = u32(c, p + 16), strings = p + u32(c, p + 20);
            boolean utf8 = (flags & 0x100) != 0;
            if (i >= count || j >= count) throw new IllegalStateException("type string index");
            int si = strings + u32(c, p + u16(c, p + 2) + 4 * i), sj = strings + u32(c, p + u16(c, p + 2) + 4 * j);
            // UTF-8 takes the byte length from the second length byte; UTF-16 takes the char count
            // times 2. This holds only for lengths below 0x80, which the next check enforces.
            int li = utf8 ? c[si + 1] & 0xff : u16(c, si) * 2, lj = utf8 ? c[sj + 1] & 0xff : u16(c, sj) * 2;
            if (li != lj || li > 0x7f) throw new IllegalStateException("type names differ in length");
            int skip = 2;   // utf8: char count + byte count (1 byte each); utf16: one u16 length
            // The bytes are exchanged in place, so the pool's offsets and lengths stay valid.
            for (int k = 0; k < li; k++) { byte x = c[si + skip + k]; c[si + skip + k] = c[sj + skip + k]; c[sj + skip + k] = x; }
        }
    }
}
