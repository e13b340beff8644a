/*
 * Unpacks the AAR libraries found under target/aars, puts their classes into the class folders,
 * merges the app's res with theirs, and runs aapt to produce R sources and a resource package.
 * main drives a fixed sequence. Test-only AARs give only their classes. Main AARs are ranked, then
 * unpacked and merged. Non-values files and assets are copied with the first copy winning. Values
 * XML is parsed into the shared static maps values and attrs, and writeValues writes them back as
 * one values.xml per qualifier folder. Every kept element belongs to the shared document out, so
 * main must create it before any merge.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.*;

/**
 * Build step (run by Maven in generate-sources): unpacks the AARs that Maven copied to target/aars,
 * puts their classes where javac and surefire see them, merges the app's res with every AAR's res
 * into one folder that Debian's aapt accepts, and runs aapt to make R and the resource APK.
 * Usage: java build/AndroidResources.java PROJECT_DIR
 */
public class AndroidResources {

    /**
     * Maps a namespace URI to the prefix used when writing; its insertion order fixes the xmlns
     * declarations on every written root, and qname appends any other URI it meets.
     */
    static final Map<String, String> PREFIXES = new LinkedHashMap<>();
    static {
        PREFIXES.put("http://schemas.android.com/apk/res/android", "android");
        PREFIXES.put("http://schemas.android.com/tools", "tools");
        PREFIXES.put("urn:oasis:names:tc:xliff:document:1.2", "xliff");
        PREFIXES.put("http://schemas.android.com/apk/res-auto", "app");
    }

    static Path target;
    /**
     * Maps a values folder name such as values or values-de to a map from "type/name" key to the
     * first element kept; the TreeMap sorts folders, the LinkedHashMap keeps first-seen order
     * inside each file.
     */
    static final Map<String, Map<String, Element>> values = new TreeMap<>();
    /**
     * Maps an attr name to its chosen definition, shared across all folders; writeValues puts
     * every one into the plain values folder.
     */
    static final Map<String, Element> attrs = new LinkedHashMap<>();
    /**
     * Holds the manifest packages of libraries with a non-empty R.txt; the TreeSet sorts them and
     * drops duplicates before they reach aapt as --extra-packages.
     */
    static final Set<String> packages = new TreeSet<>();
    /**
     * Owns every imported or created element, so nodes from different parsed files can be moved
     * between each other.
     */
    static Document out;

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        out = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        List<Path> main = aars(target.resolve("aars/main"));
        // A test AAR whose file name also appears among the main AARs is skipped here, because the
        // main pass already unpacks it into classes.
        Set<String> mainNames = main.stream().map(p -> p.getFileName().toString()).collect(Collectors.toSet());
        for (Path aar : aars(target.resolve("aars/test"))) {
            if (!mainNames.contains(aar.getFileName().toString())) unpackClasses(aar, target.resolve("test-classes"));
        }
        Path res = target.resolve("merged-res"), assets = target.resolve("merged-assets");
        // Old output is removed first because copyNew never overwrites, so stale files from an
        // earlier run would otherwise win over current ones.
        deleteTree(res);
        deleteTree(assets);
        Files.createDirectories(assets);
        // App resources are merged before any library, so under the first-wins rules the app's
        // definitions override every library's.
        mergeRes(base.resolve("src/main/res"), res);
        // The support library wins the names it shares with AndroidX: the app's AppCompatActivity is
        // the support one.
        main.sort(Comparator.comparingInt(AndroidResources::rank));
        // The sort is stable, so AARs of equal rank keep the path order that aars returned.
        for (Path aar : main) {
            unpackClasses(aar, target.resolve("classes"));
            // Each AAR unpacks into its own cleared folder named after its file, so leftovers from
            // a previous version of that AAR cannot leak in.
            Path dir = target.resolve("aar-res").resolve(aar.getFileName().toString());
            deleteTree(dir);
            unzip(aar, dir, name -> name.startsWith("res/") || name.startsWith("assets/")
                    || name.equals("AndroidManifest.xml") || name.equals("R.txt"));
            mergeRes(dir.resolve("res"), res);
            copyNew(dir.resolve("assets"), assets);
            Path rtxt = dir.resolve("R.txt");
            // Only a library with a non-empty R.txt gets its manifest read and its package added
            // for an extra R class.
            if (Files.exists(rtxt) && Files.size(rtxt) > 0) {
                Element manifest = parse(dir.resolve("AndroidManifest.xml")).getDocumentElement();
                packages.add(manifest.getAttribute("package"));
            }
        }
        // Values are written only after every source is merged, because later files can still add
        // styleable children or fuller attr definitions.
        writeValues(res);
        Path gen = target.resolve("generated-sources/r");
        deleteTree(gen);
        Files.createDirectories(gen);
        // The app's own package is dropped from the extras because aapt already generates its R
        // from the manifest given by -M.
        packages.remove("com.tordano.rem");
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--no-version-vectors",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-S", res.toString(), "-A", assets.toString(), "-J", gen.toString(),
                "-F", target.resolve("resources.ap_").toString()));
        if (!packages.isEmpty()) {
            cmd.add("--extra-packages");
            cmd.add(String.join(":", packages));
        }
        // inheritIO sends aapt's output to the build log; any non-zero exit code fails the build
        // with that code.
        int rc = new ProcessBuilder(cmd).inheritIO().start().waitFor();
        if (rc != 0) throw new IllegalStateException("aapt failed: " + rc);
    }

    /**
     * Lower ranks sort first and so win the first-come merges: support and arch paths rank 0,
     * androidx paths rank 2, everything else 1. For example, a path containing
     * /androidx/appcompat/ ranks 2 and merges after a /com/android/support/ AAR.
     */
    static int rank(Path aar) {
        String path = aar.toString();
        if (path.contains("/com/android/support/") || path.contains("/android/arch/")) return 0;
        if (path.contains("/androidx/")) return 2;
        return 1;
    }

    static List<Path> aars(Path dir) throws IOException {
        // A missing folder gives an empty mutable list, because main sorts the returned list in
        // place.
        if (!Files.isDirectory(dir)) return new ArrayList<>();
        try (Stream<Path> s = Files.walk(dir)) {
            return s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
    }

    static void unpackClasses(Path aar, Path dest) throws IOException {
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(e))) {
                        for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
                            if (c.isDirectory() || c.getName().startsWith("META-INF/")) continue;
                            Path p = dest.resolve(c.getName());
                            Files.createDirectories(p.getParent());
                            // Copying from the ZipInputStream reads only the current entry, so the
                            // loop then moves on to the next one.
                            Files.copy(jar, p, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                }
            }
        }
    }

    interface NameFilter { boolean accept(String name); }

    /**
     * Extracts the regular entries the filter accepts, creating parent folders as needed and
     * replacing existing files.
     */
    static void unzip(Path zipFile, Path dest, NameFilter filter) throws IOException {
        try (ZipFile zip = new ZipFile(zipFile.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                if (e.isDirectory() || !filter.accept(e.getName())) continue;
                Path p = dest.resolve(e.getName());
                Files.createDirectories(p.getParent());
                try (InputStream in = zip.getInputStream(e)) {
                    Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order puts each child before its parent. For example, a/b/c.xml comes before
            // a/b, so every directory is already empty when it is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }

    /** Copies files that the destination does not hold yet: the first definition wins. */
    static void copyNew(Path from, Path to) throws IOException {
        if (!Files.isDirectory(from)) return;
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path d = to.resolve(from.relativize(p).toString());
                if (Files.exists(d)) continue;
                Files.createDirectories(d.getParent());
                Files.copy(p, d);
            }
        }
    }

    static Document parse(Path file) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        // Namespace awareness lets qname read getNamespaceURI and getLocalName on parsed nodes, so
        // android:name keeps its prefix when written out.
        f.setNamespaceAware(true);
        return f.newDocumentBuilder().parse(file.toFile());
    }

    /**
     * Handles a res folder's subfolders in sorted order. Folders not starting with values are
     * copied file by file with the first copy kept. Each top-level element of every values XML
     * goes to addValue under its folder name, and the text and comments between elements are
     * dropped.
     */
    static void mergeRes(Path res, Path merged) throws Exception {
        if (!Files.isDirectory(res)) return;
        List<Path> dirs;
        try (Stream<Path> s = Files.list(res)) {
            dirs = s.filter(Files::isDirectory).sorted().collect(Collectors.toList());
        }
        for (Path dir : dirs) {
            String name = dir.getFileName().toString();
            if (!name.startsWith("values")) {
                copyNew(dir, merged.resolve(name));
                continue;
            }
            List<Path> files;
            try (Stream<Path> s = Files.list(dir)) {
                files = s.filter(p -> p.toString().endsWith(".xml")).sorted().collect(Collectors.toList());
            }
            for (Path file : files) {
                for (Node n = parse(file).getDocumentElement().getFirstChild(); n != null; n = n.getNextSibling()) {
                    if (n instanceof Element) addValue(name, (Element) n);
                }
            }
        }
    }

    /**
     * Adds one values element under its folder with the first definition kept. public, java-symbol
     * and eat-comment are ignored. The folder's map is created before the attr check, so a folder
     * holding only attrs still gets a values.xml.
     */
    static void addValue(String dir, Element e) {
        String tag = e.getTagName(), name = e.getAttribute("name");
        if (tag.equals("public") || tag.equals("java-symbol") || tag.equals("eat-comment")) return;
        Map<String, Element> map = values.computeIfAbsent(dir, k -> new LinkedHashMap<>());
        if (tag.equals("attr")) {
            defineAttr(e);
            return;
        }
        Element copy = (Element) out.importNode(e, true);
        // An id element becomes a plain item with type id and its name, losing any children.
        if (tag.equals("id")) {
            copy = out.createElement("item");
            copy.setAttribute("type", "id");
            copy.setAttribute("name", name);
        }
        // The key type comes from an item's type attribute, from "array" for any tag ending in
        // array, or from the tag itself. For example, item type="dimen" name="gap" and dimen
        // name="gap" both give "dimen/gap", and the first one seen is kept.
        String type = tag.equals("item") && e.hasAttribute("type") ? e.getAttribute("type")
                : tag.endsWith("array") ? "array" : tag.equals("id") ? "id" : tag;
        String key = type + "/" + name;
        Element old = map.get(key);
        // Nested attrs in a styleable are hoisted first. A later styleable with the same name only
        // adds children whose names the kept one lacks, so declarations from several libraries
        // combine.
        if (type.equals("declare-styleable")) {
            hoistAttrs(copy);
            if (old != null) {
                Set<String> have = new HashSet<>();
                for (Element c : children(old)) have.add(c.getAttribute("name"));
                for (Element c : children(copy)) {
                    // appendChild moves the node out of copy, which is discarded afterwards.
                    if (have.add(c.getAttribute("name"))) old.appendChild(c);
                }
                return;
            }
        }
        if (old == null) map.put(key, copy);
    }

    /** Keeps the first full definition of each attr, at top level. */
    static void defineAttr(Element e) {
        String name = e.getAttribute("name");
        // An attr counts as full when it has a format or any child element such as enum or flag
        // values.
        boolean full = e.hasAttribute("format") || !children(e).isEmpty();
        Element old = attrs.get(name);
        // A later attr replaces the kept one only when it is full and the kept one is not. For
        // example, a bare attr name="tint" seen first is replaced by a later one with
        // format="color".
        if (old == null || (full && !old.hasAttribute("format") && children(old).isEmpty())) {
            attrs.put(name, (Element) out.importNode(e, true));
        }
    }

    /**
     * Defines each non-android attr of a styleable at top level and leaves only a bare attr name
     * reference in the styleable; android: attrs stay as they are. The loop runs over a snapshot
     * list, so replaceChild does not disturb it.
     */
    static void hoistAttrs(Element styleable) {
        for (Element c : children(styleable)) {
            String name = c.getAttribute("name");
            if (!c.getTagName().equals("attr") || name.startsWith("android:")) continue;
            defineAttr(c);
            Element plain = out.createElement("attr");
            plain.setAttribute("name", name);
            styleable.replaceChild(plain, c);
        }
    }

    /**
     * Returns a new list of element children only; text and comment nodes are skipped.
     */
    static List<Element> children(Element e) {
        List<Element> list = new ArrayList<>();
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) list.add((Element) n);
        }
        return list;
    }

    static void writeValues(Path res) throws IOException {
        Map<String, Element> base = values.computeIfAbsent("values", k -> new LinkedHashMap<>());
        // Attr definitions are merged into the plain values folder here, under "attr/name" keys;
        // no attr ever enters these maps before this point.
        for (Map.Entry<String, Element> a : attrs.entrySet()) base.put("attr/" + a.getKey(), a.getValue());
        for (Map.Entry<String, Map<String, Element>> dir : values.entrySet()) {
            // The body is built before the header because qname may add new prefixes while
            // writing, and the header must declare them.
            StringBuilder body = new StringBuilder();
            for (Element e : dir.getValue().values()) {
                write(e, body);
                body.append('\n');
            }
            StringBuilder doc = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources");
            for (Map.Entry<String, String> p : PREFIXES.entrySet()) {
                doc.append(" xmlns:").append(p.getValue()).append("=\"").append(p.getKey()).append('"');
            }
            doc.append(">\n").append(body).append("</resources>\n");
            // Each folder produces exactly one file named values.xml inside the merged res.
            Path file = res.resolve(dir.getKey()).resolve("values.xml");
            Files.createDirectories(file.getParent());
            Files.write(file, doc.toString().getBytes("UTF-8"));
        }
    }

    static String qname(Node n) {
        String uri = n.getNamespaceURI();
        // Nodes made with createElement have no local name, so their node name is used instead.
        if (uri == null) return n.getLocalName() != null ? n.getLocalName() : n.getNodeName();
        // An unknown URI gets "ns" plus the current map size. With the four built-in entries, the
        // first unknown URI becomes ns4 and the next one ns5.
        String prefix = PREFIXES.computeIfAbsent(uri, u -> "ns" + PREFIXES.size());
        return prefix + ":" + n.getLocalName();
    }

    /**
     * Writes only text and elements, so comments and processing instructions are dropped; CDATA
     * sections are Text nodes and are written escaped.
     */
    static void write(Node n, StringBuilder sb) {
        if (n instanceof Text) {
            sb.append(escape(((Text) n).getData(), false));
        } else if (n instanceof Element) {
            sb.append('<').append(qname(n));
            NamedNodeMap as = n.getAttributes();
            for (int i = 0; i < as.getLength(); i++) {
                Node a = as.item(i);
                // Namespace declarations are skipped because the root written by writeValues
                // declares every prefix.
                if ("http://www.w3.org/2000/xmlns/".equals(a.getNamespaceURI()) || a.getNodeName().startsWith("xmlns")) continue;
                sb.append(' ').append(qname(a)).append("=\"").append(escape(a.getNodeValue(), true)).append('"');
            }
            // An element with no children is written self-closed.
            if (n.getFirstChild() == null) {
                sb.append("/>");
                return;
            }
            sb.append('>');
            for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling()) write(c, sb);
            sb.append("</").append(qname(n)).append('>');
        }
    }

    static String escape(String s, boolean attr) {
        // Ampersands are replaced first, so the entities added afterwards are not escaped twice;
        // quotes are escaped only inside attribute values.
        s = s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        return attr ? s.replace("\"", "&quot;") : s;
    }
}
