import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build helper (run with the JDK's source launcher from exec-maven-plugin):
 *  1. for every AAR copied by dependency:copy-dependencies (repository layout) unpack classes.jar, libs/*.jar, res/,
 *     R.txt, AndroidManifest.xml into target/unpacked-libs/<g-initials>_<artifactId>_<version>/ — the exact paths the
 *     android-maven-plugin lifecycle participant put on the classpath as (dummy) system dependencies;
 *  2. patch library values that the API-29 framework-res.apk does not know (android:lStar);
 *  3. run aapt (v1) once over app res + all library res dirs -> target/resources.ap_ and R.java for every library package;
 *  4. write com/android/tools/test_config.properties for Robolectric binary resources.
 * args: basedir aarsDir frameworkResApk appPackage
 */
public class AarPrep {
  public static void main(String[] a) throws Exception {
    Path base = Paths.get(a[0]).toAbsolutePath(), target = base.resolve("target"), aars = Paths.get(a[1]);
    String frameworkRes = a[2], appPkg = a[3];
    Path unpacked = target.resolve("unpacked-libs"), gen = target.resolve("generated-sources/r");
    List<Path> resDirs = new ArrayList<>();
    Set<String> pkgs = new TreeSet<>();
    List<Path> aarFiles;
    // Sorted so the unpacked directories, and with them the -S order handed to aapt, are the same
    // on every run.
    try (Stream<Path> s = Files.walk(aars)) { aarFiles = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
    for (Path aar : aarFiles) {
      Path rel = aars.relativize(aar);            // g/r/o/u/p/artifact/version/artifact-version.aar
      int n = rel.getNameCount();
      // Repository layout puts the version one level up and the artifact two up. Example:
      // androidx/core/core/1.9.0/core-1.9.0.aar gives n=5, version 1.9.0, artifact core, and
      // initials from the first two names.
      String version = rel.getName(n - 2).toString(), artifact = rel.getName(n - 3).toString();
      StringBuilder initials = new StringBuilder();
      for (int i = 0; i < n - 3; i++) initials.append(rel.getName(i).toString().charAt(0));
      // For that example the directory is ac_core_1.9.0.
      Path dir = unpacked.resolve(initials + "_" + artifact + "_" + version);
      Files.createDirectories(dir);
      try (ZipFile z = new ZipFile(aar.toFile())) {
        for (ZipEntry e : Collections.list(z.entries())) {
          String name = e.getName();
          // Directory entries are skipped because each file's parent directories are created just
          // before it is copied.
          if (e.isDirectory()) continue;
          if (name.equals("classes.jar") || name.equals("R.txt") || name.equals("AndroidManifest.xml")
              || name.startsWith("res/") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
            Path out = dir.resolve(name);
            Files.createDirectories(out.getParent());
            // REPLACE_EXISTING lets a rerun overwrite the previous unpack rather than fail on
            // existing files.
            try (InputStream in = z.getInputStream(e)) { Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING); }
          }
        }
      }
      Path res = dir.resolve("res");
      // Patched before aapt reads it. Since every run copies fresh files, the patch is applied
      // again on every run.
      if (Files.isDirectory(res)) { patchRes(res); resDirs.add(res); }
      Path rtxt = dir.resolve("R.txt");
      // && binds tighter than ||, so a library needs either a non-empty R.txt or a res directory.
      // Its AndroidManifest.xml must then exist, or readString throws.
      if (Files.exists(rtxt) && Files.size(rtxt) > 0 || Files.isDirectory(res)) {
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
        // The app package is left out because aapt writes its R from the -M manifest. The TreeSet
        // drops packages shared by several AARs and keeps them sorted.
        if (m.find() && !m.group(1).equals(appPkg)) pkgs.add(m.group(1));
      }
    }
    // aapt
    deleteTree(gen); Files.createDirectories(gen);
    // -f overwrites existing output, -m creates package directories under -J, and
    // --auto-add-overlay lets later -S directories add new resources.
    List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
        "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
        "-I", frameworkRes,
        "-F", target.resolve("resources.ap_").toString(),
        "-J", gen.toString(),
        "-S", base.resolve("src/main/res").toString()));
    for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
    // With --extra-packages, aapt writes the same R class once for each colon-separated package.
    if (!pkgs.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", pkgs)); }
    Path assets = base.resolve("src/main/assets");
    // Always created, because the properties name it whenever the app has no assets directory.
    Files.createDirectories(target.resolve("empty-assets"));
    if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
    Process p = new ProcessBuilder(cmd).inheritIO().start();
    // inheritIO sends aapt's own messages to the build log. Any nonzero exit stops the build.
    if (p.waitFor() != 0) throw new RuntimeException("aapt failed: " + String.join(" ", cmd));
    // the app's own R.java is committed with pinned ids: drop the generated copy, but check the ids agree
    Path appR = gen.resolve(appPkg.replace('.', '/')).resolve("R.java");
    Path committedR = base.resolve("src/main/java").resolve(appPkg.replace('.', '/')).resolve("R.java");
    // Without a committed R.java, the generated one is kept and compiled instead.
    if (Files.exists(committedR)) {
      // Both sides are normalised to lowercase 0x%08x text, so a decimal id and a hex id compare
      // equal.
      Map<String, String> want = ids(Files.readString(committedR)), got = ids(Files.readString(appR));
      // ids in R.java whose resource res/ does not hold are left out: only resources that exist can be pinned
      for (Map.Entry<String, String> e : want.entrySet())
        if (got.containsKey(e.getKey()) && !e.getValue().equalsIgnoreCase(got.get(e.getKey())))
          throw new RuntimeException("R id mismatch " + e.getKey() + ": committed " + e.getValue() + " aapt " + got.get(e.getKey()));
      // Deleted so that only one R class of this name reaches the compiler.
      Files.delete(appR);
    }
    // Robolectric binary-resources config
    Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    Properties pr = new Properties();
    pr.setProperty("android_merged_manifest", base.resolve("src/main/AndroidManifest.xml").toString());
    pr.setProperty("android_resource_apk", target.resolve("resources.ap_").toString());
    pr.setProperty("android_merged_assets", (Files.isDirectory(assets) ? assets : target.resolve("empty-assets")).toString());
    pr.setProperty("android_custom_package", appPkg);
    // With a null comment, store writes only its date line above the properties.
    try (Writer w = Files.newBufferedWriter(cfg)) { pr.store(w, null); }
    System.out.println("AarPrep: " + aarFiles.size() + " AARs, " + resDirs.size() + " res dirs, R for " + pkgs.size() + " packages");
  }

  /**
   * Maps "nestedClass.field" to a lowercase hex id. For example, int app_name=2131427329; under
   * class string gives string.app_name -> 0x7f0b0001.
   */
  static Map<String, String> ids(String java) {
    Map<String, String> m = new TreeMap<>();
    String cls = null;
    for (String line : java.split("\n")) {
      // The most recent "class X" line names the fields that follow, so nested classes such as id
      // or string become the key prefix.
      Matcher c = Pattern.compile("class (\\w+)").matcher(line);
      if (c.find()) cls = c.group(1);
      // Only scalar int fields match, because int[] has no space after int. Negative values do not
      // match.
      Matcher f = Pattern.compile("int (\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+);").matcher(line);
      if (f.find() && cls != null) {
        String v = f.group(2);
        m.put(cls + "." + f.group(1), v.startsWith("0x") ? v.toLowerCase() : String.format("0x%08x", Long.parseLong(v)));
      }
    }
    return m;
  }

  /** framework-res.apk from Debian is API 29: drop references to attrs added later (android:lStar, API 31). */
  static void patchRes(Path res) throws IOException {
    // Every .xml file under res is scanned, including values and layout files.
    try (Stream<Path> s = Files.walk(res)) {
      for (Path f : s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList())) {
        String x = Files.readString(f);
        // Removes lStar declarations, style items and inline attributes.
        String y = x.replaceAll("<attr name=\"android:lStar\"\\s*/>", "")
                    .replaceAll("<item name=\"android:lStar\">[^<]*</item>", "")
                    .replaceAll("android:lStar=\"[^\"]*\"", "")
                    // aapt1 does not know the <id name="x"/> shorthand
                    .replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                    .replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
        // A file is rewritten only when something changed.
        if (!x.equals(y)) Files.writeString(f, y);
      }
    }
  }

  /**
   * A missing path is a no-op.
   */
  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    // Reverse order deletes children before their parent, so each directory is empty when it is
    // deleted.
    try (Stream<Path> s = Files.walk(p)) { for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q); }
  }
}
