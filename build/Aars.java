/*
 * Turns the dependency AARs into build inputs: compiled classes, one packaged resource file and R
 * sources. Its arguments are two path-separator lists of AAR paths (main and test) and one extra R
 * package. A stamp holds a key built from the inputs; when the key matches, nothing runs.
 * Otherwise unzip extracts jars and copies main AAR resources, filling the shared macros and
 * symbols maps, and patch rewrites every copied XML. Then one aapt package run builds resources
 * and R for the app and the extra package. That R is finally copied as one trimmed R per library
 * package. frameworkAttrs must fill fw, and every unzip must finish, before any patch runs.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/** Build step: AAR classes into target/(test-)classes, AAR res patched for aapt v1, one aapt run, R sources without comments.
 *  Args: main AAR list, test AAR list, extra R package. */
public class Aars {
  /**
   * T is the build output root, RES holds each main AAR's res under its list index, and GEN is the
   * root of the generated R sources.
   */
  static final Path T = Path.of("target"), RES = T.resolve("aar-res"), GEN = T.resolve("generated-sources");
  /**
   * Framework resource apk, given to aapt with -I and dumped once to learn the framework attribute
   * names.
   */
  static final String FW = "/usr/share/android-framework-res/framework-res.apk";
  /**
   * MACRO takes the trailing whitespace too, so a removed definition leaves no gap; ATTR keeps an
   * android: prefix in group 1; ITEM matches only style items of android: attributes; XATTR takes
   * the leading whitespace, so a dropped attribute leaves no gap.
   */
  static final Pattern MACRO = Pattern.compile("(?s)<macro\\s+name=\"(\\w+)\"\\s*>(.*?)</macro>\\s*"),
      STYLEABLE = Pattern.compile("(?s)(<declare-styleable\\b[^>]*>)(.*?)</declare-styleable>"),
      ATTR = Pattern.compile("(?s)<attr\\b[^>]*?\\bname=\"([\\w:]+)\"[^>]*?(/>|>.*?</attr>)"),
      ITEM = Pattern.compile("(?s)<item\\s+name=\"android:(\\w+)\"[^>]*?(/>|>.*?</item>)\\s*"),
      CLASS = Pattern.compile("public static final class (\\w+)"),
      FIELD = Pattern.compile("public static final int(?:\\[])? (\\w+)"),
      XATTR = Pattern.compile("\\s+android:(\\w+)=\"[^\"]*\"");
  /**
   * Macro name to trimmed body, collected from every values folder of every main AAR; a later AAR
   * with the same name overwrites an earlier one.
   */
  static final Map<String, String> macros = new HashMap<>();
  /**
   * Library manifest package to the "type/name" entries of its R.txt; AARs that share a package
   * merge their sets.
   */
  static final Map<String, Set<String>> symbols = new HashMap<>();
  /**
   * Framework attribute names; stays null until main loads them, and patch and styleable read it.
   */
  static Set<String> fw;
  /**
   * Shared by every styleable call in the run, so only the first android_lStar declaration carries
   * a format.
   */
  static boolean lStar;

  public static void main(String[] a) throws Exception {
    delete(T.resolve("filtered-src"));
    // kapt reads classes left from the last build in place of their sources and skips their factories
    delete(T.resolve("classes/com/brivarex"));
    List<String> main = lines(Path.of(a[0])), test = lines(Path.of(a[1]));
    // An AAR listed in both lists is extracted only into target/classes.
    test.removeAll(main);
    Path manifest = Path.of("src/main/AndroidManifest.xml"), res = Path.of("src/main/res"), stamp = T.resolve("aars.stamp");
    // The key is the two lists plus the path, size and modified time of every file under
    // src/main/res, the manifest and this source, so a change to any of them triggers a full
    // rerun.
    StringBuilder key = new StringBuilder(main + "\n" + test + "\n");
    for (Path p : List.of(res, manifest, Path.of("build/Aars.java")))
      if (Files.exists(p)) try (Stream<Path> s = Files.walk(p)) {
        // Sorted so the walk order cannot change the key between runs.
        for (Path f : s.sorted().collect(Collectors.toList()))
          key.append(f).append(' ').append(Files.size(f)).append(' ').append(Files.getLastModifiedTime(f)).append('\n');
      }
    if (Files.exists(stamp) && Files.readString(stamp).contentEquals(key)) {
      System.out.println("Aars: AAR classes, resources.ap_ and R up to date");
      return;
    }
    // The stamp goes first, so a run that fails later rebuilds everything next time.
    Files.deleteIfExists(stamp);
    // All outputs are cleared, so classes and resources of a removed AAR do not survive.
    for (Path d : List.of(GEN.resolve("r-app"), GEN.resolve("r-lib"), RES, T.resolve("classes"), T.resolve("test-classes"))) delete(d);
    fw = frameworkAttrs();
    // -m writes R.java into package folders under -J; --auto-add-overlay lets later -S folders add
    // resources that earlier ones lack.
    List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest.toString(),
        "-I", FW, "-J", GEN.resolve("r-app").toString(), "-F", T.resolve("resources.ap_").toString(),
        "--min-sdk-version", "21", "--target-sdk-version", "34"));
    // The app's own res is listed before any AAR folder.
    if (Files.isDirectory(res)) cmd.addAll(List.of("-S", res.toString()));
    for (int i = 0; i < main.size(); i++) {
      // Example: the third main AAR gets target/aar-res/2.
      Path out = RES.resolve(i + "");
      unzip(main.get(i), T.resolve("classes"), out);
      // The folder exists only if unzip copied at least one res entry, so an AAR without resources
      // adds no -S.
      if (Files.isDirectory(out)) cmd.addAll(List.of("-S", out.resolve("res").toString()));
    }
    // Test AARs give only classes; with res null they add no resources and no symbols.
    for (String aar : test) unzip(aar, T.resolve("test-classes"), null);
    // Patching waits until every AAR is unzipped, because a file may use a macro defined in
    // another AAR.
    if (Files.isDirectory(RES)) try (Stream<Path> s = Files.walk(RES)) {
      for (Path f : s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList())) patch(f);
    }
    // Makes aapt also write an R.java for a[2], with the same ids as the app's R.
    cmd.addAll(List.of("--extra-packages", a[2]));
    Files.createDirectories(GEN.resolve("r-app"));
    // aapt output goes straight to the console; on failure the command is printed and the build
    // exits before writing the stamp.
    if (new ProcessBuilder(cmd).inheritIO().start().waitFor() != 0) {
      System.err.println("aapt failed: " + String.join(" ", cmd));
      System.exit(1);
    }
    // r ends holding the stripped R of a[2], the last package in the list, which is the source for
    // every library R.
    String app = attr(Files.readString(manifest), "package"), r = null;
    for (String pkg : List.of(app, a[2])) {
      // Under -m, aapt writes each R.java under the folders of its package name.
      Path f = GEN.resolve("r-app").resolve(pkg.replace('.', '/')).resolve("R.java");
      Files.writeString(f, r = stripComments(Files.readString(f)));
    }
    // every R holds the same ids: a library's R is the app's, cut to its R.txt
    for (Map.Entry<String, Set<String>> e : symbols.entrySet()) {
      Path f = GEN.resolve("r-lib").resolve(e.getKey().replace('.', '/')).resolve("R.java");
      Files.createDirectories(f.getParent());
      // Only the package line changes, then keepOnly drops the fields missing from that library's
      // R.txt.
      Files.writeString(f, keepOnly(r.replace("package " + a[2] + ";", "package " + e.getKey() + ";"), e.getValue()));
    }
    // Written only after every step succeeded.
    Files.writeString(stamp, key);
  }

  /** Unzips classes.jar and libs/*.jar into classes; copies res/ (none newer than API 29) into res; notes R.txt symbols. */
  static void unzip(String aar, Path classes, Path res) throws IOException {
    String pkg = null;
    // Stays empty when the AAR has no R.txt, and then no symbols are recorded for it.
    String rTxt = "";
    try (ZipFile z = new ZipFile(aar)) {
      for (ZipEntry e : Collections.list(z.entries())) {
        String n = e.getName();
        if (e.isDirectory()) continue;
        if (n.equals("classes.jar") || n.matches("libs/[^/]+\\.jar")) unjar(z.getInputStream(e), classes);
        else if (n.equals("AndroidManifest.xml")) pkg = attr(new String(z.getInputStream(e).readAllBytes()), "package");
        else if (n.equals("R.txt")) rTxt = new String(z.getInputStream(e).readAllBytes());
        else if (res != null && n.startsWith("res/")) {
          // The second path segment is the qualifier folder: "values-v31" ends in 31, which is
          // above 29, so it is skipped; "values-v21" and "drawable" are kept.
          Matcher v = Pattern.compile("-v(\\d+)$").matcher(n.split("/")[1]);
          if (v.find() && Integer.parseInt(v.group(1)) > 29) continue;
          Path to = res.resolve(n);
          Files.createDirectories(to.getParent());
          Files.write(to, z.getInputStream(e).readAllBytes());
          // Covers qualified folders such as values-night too.
          if (n.startsWith("res/values")) {
            Matcher m = MACRO.matcher(Files.readString(to));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
          }
        }
      }
    }
    // Test AARs, and AARs without R.txt, get no library R.
    if (res == null || rTxt.isBlank()) return;
    Set<String> keep = symbols.computeIfAbsent(pkg, k -> new HashSet<>());
    // Fields 1 and 2 of each line are type and name: "int string app_name 0x…" adds
    // "string/app_name", and "int[] styleable Foo { … }" adds "styleable/Foo".
    for (String l : rTxt.split("\n")) if (!l.isBlank()) keep.add(l.split(" ")[1] + "/" + l.split(" ")[2]);
  }

  /**
   * Copies each entry of a jar stream under out, skipping directories, the jar manifest, signature
   * files, module-info classes and the META-INF/versions tree.
   */
  static void unjar(InputStream in, Path out) throws IOException {
    ZipInputStream z = new ZipInputStream(in);
    for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
      String n = e.getName();
      if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA)|.*module-info\\.class|META-INF/versions/.*")) continue;
      Path to = out.resolve(n);
      Files.createDirectories(to.getParent());
      // On a ZipInputStream this reads only the current entry.
      Files.copy(z, to, StandardCopyOption.REPLACE_EXISTING);
    }
  }

  /** Rewrites one AAR resource file into what aapt v1 (API 29) accepts. */
  static void patch(Path f) throws IOException {
    String s = Files.readString(f), old = s;
    while (s.contains("@macro/")) s = Pattern.compile("@macro/(\\w+)").matcher(s).replaceAll(m -> Matcher.quoteReplacement(macros.get(m.group(1))));
    // The parent folder name separates values files (values, values-night, …) from layouts and
    // other XML.
    if (f.getParent().getFileName().toString().startsWith("values")) {
      // Definitions are removed only after every reference in this file was expanded.
      s = MACRO.matcher(s).replaceAll("");
      s = s.replaceAll("<id\\b", "<item type=\"id\"").replace("</id>", "</item>");
      // A dimen whose value ends in % becomes an item: <dimen name="x">50%</dimen> turns into
      // <item type="dimen" name="x">50%</item>; $1 keeps the space and the attributes.
      s = s.replaceAll("<dimen( [^>]*)>([^<]*%)</dimen>", "<item type=\"dimen\"$1>$2</item>");
      s = STYLEABLE.matcher(s).replaceAll(m -> Matcher.quoteReplacement(m.group(1) + styleable(m.group(2)) + "</declare-styleable>"));
      // A style item for an android: attribute is kept unchanged only if the framework defines
      // that attribute; otherwise it is removed along with its trailing whitespace.
      s = ITEM.matcher(s).replaceAll(m -> fw.contains(m.group(1)) ? Matcher.quoteReplacement(m.group()) : "");
    } else {
      // In non-values XML, android:X="…" is kept only when X is a framework attribute.
      s = XATTR.matcher(s).replaceAll(m -> fw.contains(m.group(1)) ? Matcher.quoteReplacement(m.group()) : "");
      // Turns id references into declarations, so an id named before it is declared still gets
      // created.
      s = s.replace("\"@id/", "\"@+id/");
    }
    // Unchanged files are not rewritten.
    if (!s.equals(old)) Files.writeString(f, s);
  }

  /**
   * Rewrites the attrs of one declare-styleable body. A repeated name is dropped, and the first
   * one stays. android:lStar becomes the local android_lStar. Another android: attr stays without
   * its format if the framework defines it, and is dropped if not. Any other attr is kept as it
   * is.
   */
  static String styleable(String body) {
    Set<String> seen = new HashSet<>();
    return ATTR.matcher(body).replaceAll(m -> {
      String name = m.group(1), a = m.group();
      if (!seen.add(name)) return "";
      if (name.equals("android:lStar")) {
        boolean first = !lStar;
        lStar = true;
        // Only the first occurrence in the whole run declares format="float"; later styleables
        // just refer to android_lStar.
        return first ? "<attr name=\"android_lStar\" format=\"float\"/>" : "<attr name=\"android_lStar\"/>";
      }
      if (name.startsWith("android:"))
        return fw.contains(name.substring(8)) ? Matcher.quoteReplacement(a.replaceAll("\\s+format=\"[^\"]*\"", "")) : "";
      return Matcher.quoteReplacement(a);
    });
  }

  /**
   * The names come from an aapt dump of FW, cached in target/framework-attrs.txt; main never
   * deletes this cache, so the dump runs only when the file is absent.
   */
  static Set<String> frameworkAttrs() throws Exception {
    Path cache = T.resolve("framework-attrs.txt");
    if (!Files.exists(cache)) {
      Process p = new ProcessBuilder("aapt", "dump", "resources", FW).redirectErrorStream(true).start();
      // Output is read fully before waitFor, so a full pipe cannot stall aapt; a line such as
      // "spec resource 0x… android:attr/textSize:" yields textSize.
      Matcher m = Pattern.compile("spec resource 0x\\w+ android:attr/(\\w+):").matcher(new String(p.getInputStream().readAllBytes()));
      StringBuilder b = new StringBuilder();
      while (m.find()) b.append(m.group(1)).append('\n');
      // A failed dump throws before any cache is written.
      if (p.waitFor() != 0) throw new IllegalStateException("aapt dump failed");
      Files.writeString(cache, b);
    }
    return new HashSet<>(Files.readAllLines(cache));
  }

  static String stripComments(String s) {
    StringBuilder b = new StringBuilder(s.length() / 4);
    int i = 0;
    for (int j; (j = s.indexOf("/*", i)) >= 0; i = s.indexOf("*/", j) + 2) b.append(s, i, j);
    b.append(s.substring(i));
    return b.toString().replaceAll("\n([ \\t]*\n)+", "\n");
  }

  /** A library's R keeps only the fields of its R.txt: what its classes can refer to. */
  static String keepOnly(String r, Set<String> keep) {
    StringBuilder b = new StringBuilder(r.length() / 8);
    // type is the name of the current inner class, e.g. "string", which prefixes each field name
    // when looking it up in keep.
    String type = null;
    boolean skip = false;
    for (String line : r.split("\n")) {
      // A class line only updates type; a field line sets skip from keep, and skip then covers
      // following lines until one ends the declaration with ';', so a multi-line int[] array is
      // kept or cut as a whole.
      Matcher c = CLASS.matcher(line), f = FIELD.matcher(line);
      if (c.find()) type = c.group(1);
      else if (f.find()) skip = !keep.contains(type + "/" + f.group(1));
      if (!skip) b.append(line).append('\n');
      // Reset only after the line is handled, so the line with ';' belongs to the field being
      // skipped.
      if (line.contains(";")) skip = false;
    }
    return b.toString();
  }

  /**
   * Returns the value of the first whitespace-preceded name="…" attribute in the text, or null
   * when there is none.
   */
  static String attr(String xml, String name) {
    Matcher m = Pattern.compile("\\s" + name + "=\"([^\"]+)\"").matcher(xml);
    return m.find() ? m.group(1) : null;
  }

  /**
   * Splits the file's trimmed text on the path separator, not on line breaks; an empty file gives
   * an empty list, and the list is mutable because main calls removeAll on it.
   */
  static List<String> lines(Path p) throws IOException {
    String s = Files.readString(p).trim();
    return s.isEmpty() ? new ArrayList<>() : new ArrayList<>(List.of(s.split(File.pathSeparator)));
  }

  /**
   * Deletes the deepest paths first via reverse order, so each directory is empty when it is
   * deleted; a missing path does nothing.
   */
  static void delete(Path p) throws IOException {
    if (Files.exists(p)) try (Stream<Path> s = Files.walk(p)) {
      for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
    }
  }
}
