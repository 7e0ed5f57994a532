#!/usr/bin/env python3
"""The Android part of the Maven build (run by exec-maven-plugin in generate-sources).

1. Copies src/main/java and stubs/ to target/generated-sources/app, leaving out the paths listed
   in build-excludes.txt (files or folders relative to src/main/java, or stubs/...).
2. Unpacks each AAR that Maven copied to target/aar: classes.jar and libs/*.jar go into
   target/classes (the compile and test class path); res/ goes to target/aar-res, rewritten
   where Debian's aapt (aapt 1) cannot read what newer AARs carry.
3. Links src/main/res, the AARs' res and the manifest with aapt against the framework-res.apk
   of Debian's android-framework-res into target/resources.ap_ (which Robolectric loads through
   com/android/tools/test_config.properties) and R.java for the app, com.cyrorio.ui_design and
   every AAR package (but androidx.cardview and androidx.lifecycle.runtime, whose R is committed).
"""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.abspath(sys.argv[1]) if len(sys.argv) > 1 else os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
COMMITTED_R = {"androidx.cardview", "androidx.lifecycle.runtime"}
OWN_PACKAGES = ["com.cyrorio.ui_design"]
# framework attributes newer than the API 29 framework-res.apk that AAR styleables list:
# aapt cannot link them, so they are taken out of the styleables and put back into R by id.
NEW_FRAMEWORK_ATTRS = {"lStar": 0x0101055f}


def filtered_sources():
    out = os.path.join(T, "generated-sources/app")
    excludes = []
    path = os.environ.get("BUILD_EXCLUDES", os.path.join(ROOT, "build-excludes.txt"))
    if os.path.exists(path):
        excludes = [l.strip() for l in open(path) if l.strip() and not l.startswith("#")]
    shutil.rmtree(out, ignore_errors=True)
    for src, prefix in ((os.path.join(ROOT, "src/main/java"), ""), (os.path.join(ROOT, "stubs"), "stubs/")):
        for d, _, files in os.walk(src):
            for f in files:
                if not (f.endswith(".java") or f.endswith(".kt")):
                    continue
                rel = os.path.relpath(os.path.join(d, f), src)
                if any(prefix + rel == e or (prefix + rel).startswith(e.rstrip("/") + "/") for e in excludes):
                    continue
                os.makedirs(os.path.join(out, os.path.dirname(rel)), exist_ok=True)
                shutil.copy2(os.path.join(d, f), os.path.join(out, rel))


def unpack_classes(jar, dest):
    with zipfile.ZipFile(jar) as z:
        for n in z.namelist():
            if n.endswith("/") or (n.startswith("META-INF/") and not n.endswith(".kotlin_module")) or n == "module-info.class":
                continue
            target = os.path.join(dest, n)
            os.makedirs(os.path.dirname(target), exist_ok=True)
            with open(target, "wb") as f:
                f.write(z.read(n))


def api_level(folder):
    m = re.search(r"-v(\d+)", folder)
    return int(m.group(1)) if m else 0


def rewrite_res(aar, res_out, macros):
    """Extracts an AAR's res into res_out with the rewrites aapt 1 needs."""
    with zipfile.ZipFile(aar) as z:
        for n in z.namelist():
            if not n.startswith("res/") or n.endswith("/"):
                continue
            folder = n.split("/")[1]
            if api_level(folder) > 29:
                continue
            data = z.read(n)
            target = os.path.join(res_out, n)
            os.makedirs(os.path.dirname(target), exist_ok=True)
            if n.endswith(".xml"):
                text = data.decode("utf-8")
                for name, value in macros.items():
                    text = text.replace("@macro/" + name + "<", value + "<").replace("@macro/" + name + '"', value + '"')
                if folder.startswith("values"):
                    text = fix_values(text, macros)
                elif folder.startswith("layout"):
                    text = re.sub(r'"@id/', '"@+id/', text)
                data = text.encode("utf-8")
            with open(target, "wb") as f:
                f.write(data)


def fix_values(text, macros):
    text = re.sub(r"<!--.*?-->", "", text, flags=re.S)
    text = re.sub(r"<id name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<id name=\"([^\"]+)\">\s*</id>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<macro name=\"[^\"]+\">.*?</macro>\s*", "", text, flags=re.S)
    text = re.sub(r"<dimen name=\"([^\"]+)\">([\d.]+%)</dimen>",
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)

    def styleable(m):
        seen, lines = set(), []
        for attr in re.finditer(r"<attr\b[^>]*?(?:/>|>.*?</attr>)", m.group(2), flags=re.S):
            a = attr.group(0)
            name = re.search(r'name="([^"]+)"', a).group(1)
            if name in seen or name[len("android:"):] in NEW_FRAMEWORK_ATTRS:
                continue
            seen.add(name)
            if name.startswith("android:"):
                a = '<attr name="%s"/>' % name
            lines.append(a)
        return m.group(1) + "\n".join(lines) + m.group(3)

    text = re.sub(r"(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)", styleable, text, flags=re.S)
    return text


def collect_macros(aars):
    macros = {}
    for aar in aars:
        with zipfile.ZipFile(aar) as z:
            for n in z.namelist():
                if n.startswith("res/values") and n.endswith(".xml"):
                    for m in re.finditer(r"<macro name=\"([^\"]+)\">(.*?)</macro>", z.read(n).decode("utf-8"), re.S):
                        macros[m.group(1)] = m.group(2).strip()
    for _ in range(5):
        for k, v in macros.items():
            if v.startswith("@macro/"):
                macros[k] = macros.get(v[len("@macro/"):], v)
    return macros


def manifest_package(aar):
    with zipfile.ZipFile(aar) as z:
        text = z.read("AndroidManifest.xml").decode("utf-8")
    return re.search(r'package="([^"]+)"', text).group(1)


def restore_new_attrs(r_java, styleables):
    """Puts the framework attributes aapt could not link back into the styleables of one R.java."""
    text = open(r_java).read()
    for styleable, attrs in styleables.items():
        m = re.search(r"public static final int\[\] %s = \{([^}]*)\};" % styleable, text)
        if not m:
            continue
        ids = [int(x.strip(), 16) for x in m.group(1).split(",") if x.strip()]
        names = {}
        for f in re.finditer(r"public static (?:final )?int %s_(\w+)\s*=\s*(\d+);" % styleable, text):
            names[int(f.group(2))] = f.group(1)
        entries = [(ids[i], names[i]) for i in range(len(ids))]
        entries += [(NEW_FRAMEWORK_ATTRS[a], "android_" + a) for a in attrs]
        entries.sort()
        body = ", ".join("0x%08x" % i for i, _ in entries)
        text = text.replace(m.group(0), "public static final int[] %s = { %s };" % (styleable, body))
        text = re.sub(r"\s*public static (?:final )?int %s_\w+\s*=\s*\d+;" % styleable, "", text)
        fields = "".join("\n        public static final int %s_%s = %d;" % (styleable, n, i)
                         for i, (_, n) in enumerate(entries))
        text = text.replace("public static final int[] %s = {" % styleable,
                            fields.lstrip("\n ") + "\n        public static final int[] %s = {" % styleable, 1)
    open(r_java, "w").write(text)


def new_attr_styleables(aars):
    found = {}
    for aar in aars:
        with zipfile.ZipFile(aar) as z:
            for n in z.namelist():
                if n.startswith("res/values") and n.endswith(".xml") and api_level(n.split("/")[1]) <= 29:
                    text = z.read(n).decode("utf-8")
                    for m in re.finditer(r"<declare-styleable name=\"([^\"]+)\">(.*?)</declare-styleable>", text, re.S):
                        for a in NEW_FRAMEWORK_ATTRS:
                            if 'name="android:%s"' % a in m.group(2):
                                found.setdefault(m.group(1), set()).add(a)
    return found


def install_tools():
    if shutil.which("aapt") and os.path.exists(FRAMEWORK):
        return
    subprocess.run(["apt-get", "update", "-qq"], check=True)
    subprocess.run(["apt-get", "install", "-y", "-qq", "aapt", "android-framework-res"], check=True)


def main():
    install_tools()
    filtered_sources()
    # the stand-in servers' certificate (stubs/standin), made once, never committed
    subprocess.run(["bash", os.path.join(ROOT, "stubs/standin/cert.sh")], check=True)
    aars = sorted(glob.glob(os.path.join(T, "aar", "*.aar")))
    classes = os.path.join(T, "classes")
    res_root = os.path.join(T, "aar-res")
    stamp = os.path.join(res_root, ".done")
    done = "\n".join(os.path.basename(a) for a in aars) + "\n" + open(__file__).read()
    if not os.path.exists(stamp) or open(stamp).read() != done:
        shutil.rmtree(res_root, ignore_errors=True)
        macros = collect_macros(aars)
        for aar in aars:
            with zipfile.ZipFile(aar) as z:
                inner = [n for n in z.namelist() if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar"))]
                for n in inner:
                    tmp = os.path.join(T, "aar-jar.tmp")
                    with open(tmp, "wb") as f:
                        f.write(z.read(n))
                    unpack_classes(tmp, classes)
                    os.remove(tmp)
            rewrite_res(aar, os.path.join(res_root, os.path.basename(aar)[:-4]), macros)
        open(stamp, "w").write(done)

    r_dir = os.path.join(T, "generated-sources/r")
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    packages = sorted({manifest_package(a) for a in aars} - COMMITTED_R) + OWN_PACKAGES
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml"), "-I", FRAMEWORK,
           "-J", r_dir, "-F", os.path.join(T, "resources.ap_"),
           "--extra-packages", ":".join(packages), "-S", os.path.join(ROOT, "src/main/res")]
    if os.path.isdir(os.path.join(ROOT, "src/main/assets")):
        cmd += ["-A", os.path.join(ROOT, "src/main/assets")]
    for d in sorted(glob.glob(os.path.join(res_root, "*", "res"))):
        cmd += ["-S", d]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit("aapt failed")
    styleables = new_attr_styleables(aars)
    for r_java in glob.glob(os.path.join(r_dir, "**", "R.java"), recursive=True):
        restore_new_attrs(r_java, styleables)

    config = os.path.join(classes, "com/android/tools/test_config.properties")
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, "w") as f:
        f.write("android_resource_apk=%s\n" % os.path.join(T, "resources.ap_"))
        f.write("android_merged_manifest=%s\n" % os.path.join(ROOT, "src/main/AndroidManifest.xml"))
        f.write("android_custom_package=com.cyrorio.corporate\n")
        if os.path.isdir(os.path.join(ROOT, "src/main/assets")):
            f.write("android_merged_assets=%s\n" % os.path.join(ROOT, "src/main/assets"))


if __name__ == "__main__":
    main()
