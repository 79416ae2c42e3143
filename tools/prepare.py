#!/usr/bin/env python3
"""Build step run by Maven before the compilers (generate-sources):
1. unpacks each AAR of target/aar: its classes into target/classes, its res for aapt; those built on
   the old support library (JETIFY) are first rewritten to AndroidX by Jetifier (tools/Jetify.java),
   as the Android Gradle plugin does;
2. copies src/main/java into target/src, less the files that build-excludes.txt names;
3. pins every resource name of the first commit's R files (R.java, R$id.java, ...) to its number
   through a generated public.xml, so that numeric ids keep their values;
4. runs Debian's aapt v1 once: the resource table (target/resources.ap_) and R.java for the app
   package, every library package and every R package that the code imports, with one set of ids."""
import fnmatch, glob, os, re, shutil, subprocess, sys, zipfile
from xml.etree import ElementTree

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
SRC = os.path.join(ROOT, "src", "main", "java")
RES = os.path.join(ROOT, "src", "main", "res")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
JETIFY = ("com.mapbox.mapboxsdk.mapbox-android-sdk", "com.mapbox.mapboxsdk.mapbox-android-gestures",
          "com.mapbox.mapboxsdk.mapbox-android-telemetry", "com.mapbox.mapboxsdk.mapbox-android-core",
          "com.squareup.picasso.picasso")


def jetify(aars):
    pairs = [a for aar in aars for a in (aar, aar[:-4] + ".jetified.aar")]
    if pairs:
        cp = os.pathsep.join(glob.glob(os.path.join(T, "jetifier", "*.jar")))
        subprocess.run(["java", "-cp", cp, os.path.join(ROOT, "tools", "Jetify.java")] + pairs, check=True)


def unpack_aars():
    res_dirs, packages = [], []
    aars = [a for a in sorted(glob.glob(os.path.join(T, "aar", "*.aar"))) if not a.endswith(".jetified.aar")]
    stale = lambda aar: (not os.path.exists(os.path.join(aar[:-4], ".unpacked"))
                         or os.path.getmtime(os.path.join(aar[:-4], ".unpacked")) < os.path.getmtime(aar)
                         or os.path.basename(aar)[:-4] in JETIFY and not os.path.exists(aar[:-4] + ".jetified.aar"))
    unpack = [a for a in aars if stale(a)]
    jetify([a for a in unpack if os.path.basename(a)[:-4] in JETIFY])
    for aar in aars:
        d = aar[:-4]
        stamp = os.path.join(d, ".unpacked")
        if aar in unpack:
            shutil.rmtree(d, ignore_errors=True)
            zipfile.ZipFile(aar[:-4] + ".jetified.aar" if os.path.basename(d) in JETIFY else aar).extractall(d)
            jars = [os.path.join(d, "classes.jar")] + glob.glob(os.path.join(d, "libs", "*.jar"))
            for jar in jars:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        z.extractall(os.path.join(T, "classes"),
                                     [n for n in z.namelist() if not n.startswith("META-INF/") or n.endswith(".kotlin_module")])
            # aapt v1 rejects a format on android: attrs inside declare-styleable
            for f in glob.glob(os.path.join(d, "res", "values*", "*.xml")):
                s = open(f, encoding="utf-8").read()
                t = re.sub(r'<attr format="[^"]*" name="android:', '<attr name="android:', s)
                if t != s:
                    open(f, "w", encoding="utf-8").write(t)
            open(stamp, "w").close()
        if os.path.isdir(os.path.join(d, "res")) and os.listdir(os.path.join(d, "res")):
            res_dirs.append(os.path.join(d, "res"))
        m = re.search(r'package="([^"]+)"', open(os.path.join(d, "AndroidManifest.xml"), encoding="utf-8").read())
        if m:
            packages.append(m.group(1))
    return res_dirs, packages


def excluded_patterns():
    rows = []
    for line in open(os.path.join(ROOT, "build-excludes.txt"), encoding="utf-8"):
        line = line.split("#", 1)[0].strip()
        if line:
            rows.append(line)
    return rows


def is_excluded(rel, patterns):
    """The last pattern that matches decides; one that starts with ! brings the file back in."""
    excluded = False
    for p in patterns:
        q = p[1:] if p.startswith("!") else p
        if (q.endswith("/") and rel.startswith(q)) or fnmatch.fnmatchcase(rel, q):
            excluded = not p.startswith("!")
    return excluded


def copy_sources():
    patterns = excluded_patterns()
    out = os.path.join(T, "src")
    shutil.rmtree(out, ignore_errors=True)
    kept = 0
    for d, _, files in os.walk(SRC):
        for f in files:
            src = os.path.join(d, f)
            rel = os.path.relpath(src, SRC).replace(os.sep, "/")
            if is_excluded(rel, patterns):
                continue
            dst = os.path.join(out, rel)
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            shutil.copy2(src, dst)
            kept += 1
    print(f"prepare: {kept} source files in the build")


def first_commit_r_files():
    """(type, name, number) of each name in the first commit's R files."""
    rows = {}
    for d, _, files in os.walk(SRC):
        for f in files:
            m = re.fullmatch(r"R(\$([a-z]+))?\.java", f)
            if not m:
                continue
            kind = m.group(2)
            for line in open(os.path.join(d, f), encoding="utf-8"):
                c = re.match(r"\s*public static final class ([a-z]+)", line)
                if c:
                    kind = c.group(1)
                v = re.match(r"\s*public static final int (\w+) = (0x[0-9a-fA-F]+|\d+);", line)
                if v and kind:
                    rows[(kind, v.group(1))] = int(v.group(2), 0)
    return rows


def defined_resources(res_dirs):
    """(type, name) of what the resource folders define."""
    found = set()
    for res in res_dirs:
        for folder in os.listdir(res):
            kind = folder.split("-")[0]
            path = os.path.join(res, folder)
            if kind != "values":
                for f in os.listdir(path):
                    found.add((kind, f.split(".")[0]))
                continue
            for f in glob.glob(os.path.join(path, "*.xml")):
                try:
                    root = ElementTree.parse(f).getroot()
                except ElementTree.ParseError:
                    continue
                for e in root:
                    name = e.get("name")
                    if name:
                        t = e.get("type") if e.tag == "item" else e.tag
                        found.add(({"string-array": "array", "integer-array": "array"}.get(t, t), name.replace(".", "_")))
    return found


def pin_ids(res_dirs):
    pinned = first_commit_r_files()
    defined = defined_resources(res_dirs)
    out = os.path.join(T, "res-pinned", "values")
    os.makedirs(out, exist_ok=True)
    public, ids = [], []
    for (kind, name), number in sorted(pinned.items(), key=lambda r: r[1]):
        if kind == "id":
            ids.append(f'  <item type="id" name="{name}"/>')
        elif (kind, name) not in defined:
            continue
        public.append(f'  <public type="{kind}" name="{name}" id="0x{number:08x}"/>')
    open(os.path.join(out, "public.xml"), "w").write("<resources>\n" + "\n".join(public) + "\n</resources>\n")
    open(os.path.join(out, "pinned_ids.xml"), "w").write("<resources>\n" + "\n".join(ids) + "\n</resources>\n")
    return os.path.join(T, "res-pinned")


def code_r_packages():
    found = set()
    for d, _, files in os.walk(SRC):
        for f in files:
            if f.endswith((".java", ".kt")):
                if re.fullmatch(r"R(\$[a-z]+)?\.java", f):
                    found.add(os.path.relpath(d, SRC).replace(os.sep, "."))
                    continue
                text = open(os.path.join(d, f), encoding="utf-8").read()
                imported = re.findall(r"^import ([a-z][\w.]*)\.R\b", text, re.M)
                found.update(imported)
                # an R used without an import is the file's own package's
                if not imported and re.search(r"(?<![\w.])R\.[a-z]+\.", text):
                    m = re.search(r"^package ([\w.]+)", text, re.M)
                    if m:
                        found.add(m.group(1))
    return {p for p in found if not p.startswith("android.")}


def run_aapt(res_dirs, packages):
    gen = os.path.join(T, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    args = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
            "-M", os.path.join(ROOT, "src", "main", "AndroidManifest.xml"), "-I", FRAMEWORK,
            "-J", gen, "-F", os.path.join(T, "resources.ap_"),
            "--extra-packages", ":".join(sorted(set(packages)))]
    if os.path.isdir(os.path.join(ROOT, "src", "main", "assets")):
        args += ["-A", os.path.join(ROOT, "src", "main", "assets")]
    for d in res_dirs:
        args += ["-S", d]
    subprocess.run(args, check=True)


def main():
    os.makedirs(os.path.join(T, "classes"), exist_ok=True)
    aar_res, aar_packages = unpack_aars()
    copy_sources()
    res_dirs = ([RES] if os.path.isdir(RES) else []) + aar_res
    res_dirs.insert(1 if os.path.isdir(RES) else 0, pin_ids(res_dirs))
    run_aapt(res_dirs, aar_packages + sorted(code_r_packages()))


if __name__ == "__main__":
    sys.exit(main())
