#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (see pom.xml).

1. Mirrors src/main/java into target/generated-sources/app, leaving out the first-commit files that
   not-in-build.txt lists (files not brought into the build yet).
2. Unpacks each AAR's classes.jar and libs/*.jar (target/aar-classes, copied into target/classes), and a copy of its res/ that
   Debian's aapt can link (see shared notes: five rewrites).
3. Runs aapt2: R.java for the app, for ru.alneria.sdk and for every AAR package, and the resource
   apk that Robolectric reads (target/resources.ap_), named in test_config.properties.

With --all the list is ignored (used by tools/full_compile.py).
"""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, "src", "main", "java")
TARGET = os.path.join(ROOT, "target")
LIST = os.path.join(ROOT, "not-in-build.txt")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
EXTRA_PACKAGES = ["ru.alneria.sdk"]
API = 29


def read_list():
    if not os.path.exists(LIST):
        return set()
    with open(LIST, encoding="utf-8") as f:
        return {l.strip() for l in f if l.strip() and not l.startswith("#")}


def first_commit_sources():
    try:
        first = subprocess.run(["git", "rev-list", "--max-parents=0", "HEAD"], cwd=ROOT,
                               capture_output=True, text=True, check=True).stdout.split()[-1]
        out = subprocess.run(["git", "ls-tree", "-r", "--name-only", first, "src/main/java"],
                             cwd=ROOT, capture_output=True, text=True, check=True).stdout
        return {p[len("src/main/java/"):] for p in out.split("\n") if p}
    except (subprocess.CalledProcessError, FileNotFoundError, IndexError):
        return None


def mirror_sources(out_dir, excluded):
    if os.path.exists(out_dir):
        shutil.rmtree(out_dir)
    n = 0
    for dirpath, _, files in os.walk(SRC):
        rel_dir = os.path.relpath(dirpath, SRC)
        for name in files:
            rel = os.path.normpath(os.path.join(rel_dir, name))
            if rel in excluded or not name.endswith((".kt", ".java")):
                continue
            dst = os.path.join(out_dir, rel)
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            shutil.copy2(os.path.join(dirpath, name), dst)
            n += 1
    return n


def inline_macros(text, macros):
    # <macro> is newer than this aapt: inline each macro and drop its definition
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
    return re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], text)


def fix_values(text):
    text = re.sub(r"<id name=", '<item type="id" name=', text)
    text = re.sub(r'(<dimen name="[^"]+">)([\d.]+%)(</dimen>)',
                  lambda m: m.group(1).replace("<dimen", '<item type="dimen" format="fraction"')
                  + m.group(2) + "</item>", text)

    def styleable(m):
        seen, lines = set(), []
        for line in m.group(0).split("\n"):
            a = re.search(r'<attr\b[^>]*\bname="([^"]+)"', line)
            if a:
                name = a.group(1)
                if name in seen or name == "android:lStar":
                    continue
                seen.add(name)
                if name.startswith("android:"):
                    line = re.sub(r'\s+format="[^"]*"', "", line)
            lines.append(line)
        return "\n".join(lines)
    return re.sub(r"<declare-styleable.*?</declare-styleable>", styleable, text, flags=re.S)


def aar_res(aar, out):
    """Unpacks the AAR's classes and a linkable copy of its res; returns its package or None."""
    pkg = None
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        macros = {}
        for name in names:
            if name.startswith("res/values") and name.endswith(".xml"):
                macros.update((k, v.strip()) for k, v in re.findall(
                    r'<macro name="([^"]+)">([^<]*)</macro>', z.read(name).decode("utf-8")))
        manifest = z.read("AndroidManifest.xml").decode("utf-8") if "AndroidManifest.xml" in names else ""
        m = re.search(r'package="([^"]+)"', manifest)
        if m:
            pkg = m.group(1)
        for name in names:
            if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                jar = os.path.join(out, "jars", os.path.basename(name) + str(abs(hash(aar))))
                os.makedirs(os.path.dirname(jar), exist_ok=True)
                with open(jar, "wb") as f:
                    f.write(z.read(name))
                with zipfile.ZipFile(jar) as j:
                    for entry in j.namelist():
                        if entry.endswith("/") or entry.startswith("META-INF/versions/"):
                            continue
                        j.extract(entry, os.path.join(TARGET, "aar-classes"))
            if not name.startswith("res/") or name.endswith("/"):
                continue
            parts = name.split("/")
            v = re.search(r"-v(\d+)(-|$)", parts[1])
            if v and int(v.group(1)) > API:
                continue
            data = z.read(name)
            if name.endswith(".xml"):
                text = inline_macros(data.decode("utf-8"), macros)
                if parts[1].startswith("values"):
                    text = fix_values(text)
                elif parts[1].startswith("layout"):
                    text = text.replace('"@id/', '"@+id/')
                data = text.encode("utf-8")
            dst = os.path.join(out, name)
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            with open(dst, "wb") as f:
                f.write(data)
    return pkg


def restore_lstar(gen):
    """core's classes read R.styleable.ColorStateListItem_android_lStar, which API 29's aapt
    can't declare: add it back to every generated R that has ColorStateListItem."""
    for path in glob.glob(os.path.join(gen, "**", "R.java"), recursive=True):
        text = open(path, encoding="utf-8").read()
        m = re.search(r"public static final int\[\] ColorStateListItem\s*=\s*\{\s*([^}]*)\};", text)
        if not m or "ColorStateListItem_android_lStar" in text:
            continue
        ids = [int(x, 16) for x in re.findall(r"0x[0-9a-fA-F]+", m.group(1))]
        names = re.findall(r"public static final int (ColorStateListItem_\w+)\s*=\s*(\d+);", text)
        by_index = {int(i): n for n, i in names}
        entries = [(ids[i], by_index[i]) for i in range(len(ids))] + [(0x01010647, "ColorStateListItem_android_lStar")]
        entries.sort()
        arr = ", ".join("0x%08x" % e[0] for e in entries)
        text = text.replace(m.group(0), "public static final int[] ColorStateListItem = {\n            %s\n        };" % arr)
        text = re.sub(r"\s*public static final int ColorStateListItem_\w+\s*=\s*\d+;", "", text)
        decl = "".join("\n        public static final int %s=%d;" % (e[1], i) for i, e in enumerate(entries))
        text = text.replace("public static final int[] ColorStateListItem = {", decl.lstrip("\n") + "\n        public static final int[] ColorStateListItem = {", 1)
        with open(path, "w", encoding="utf-8") as f:
            f.write(text)


def resources():
    aars = sorted(glob.glob(os.path.join(TARGET, "aars", "*.aar")))
    work = os.path.join(TARGET, "aar-res")
    stamp = os.path.join(work, "stamp")
    listing = "\n".join(os.path.basename(a) for a in aars)
    res_dirs, asset_dirs, packages = [], [], list(EXTRA_PACKAGES)
    if not (os.path.exists(stamp) and open(stamp).read() == listing):
        shutil.rmtree(work, ignore_errors=True)
        shutil.rmtree(os.path.join(TARGET, "aar-classes"), ignore_errors=True)
        for aar in aars:
            out = os.path.join(work, os.path.basename(aar)[:-4])
            pkg = aar_res(aar, out)
            with open(os.path.join(out + ".pkg"), "w") as f:
                f.write(pkg or "")
        with open(stamp, "w") as f:
            f.write(listing)
    shutil.copytree(os.path.join(TARGET, "aar-classes"), os.path.join(TARGET, "classes"), dirs_exist_ok=True)
    for aar in aars:
        out = os.path.join(work, os.path.basename(aar)[:-4])
        pkg = open(out + ".pkg").read()
        if pkg and pkg not in packages:
            packages.append(pkg)
        if os.path.isdir(os.path.join(out, "res")):
            res_dirs.append(os.path.join(out, "res"))
        # The AAR's assets go into the APK as Android's build merges them (libphonenumber's metadata).
        with zipfile.ZipFile(aar) as z:
            names = [n for n in z.namelist() if n.startswith("assets/") and not n.endswith("/")]
            if names:
                z.extractall(out, names)
                asset_dirs.append(os.path.join(out, "assets"))
    gen = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    os.makedirs(os.path.join(ROOT, "src", "main", "res"), exist_ok=True)
    apk = os.path.join(TARGET, "resources.ap_")
    manifest = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
    # aapt2 (Debian's package aapt holds it): src/main/stable-ids.txt pins the attrs whose ids the
    # code holds (app.resources.ResourceIds) at 0x7f04...., which aapt's attr type 0x01 can't hold.
    flat = os.path.join(TARGET, "aapt2-flat")
    shutil.rmtree(flat, ignore_errors=True)
    os.makedirs(flat)
    overlays = []
    for i, d in enumerate(res_dirs + [os.path.join(ROOT, "src", "main", "res")]):
        out = os.path.join(flat, "%03d.zip" % i)
        r = subprocess.run(["aapt2", "compile", "--dir", d, "-o", out], capture_output=True, text=True)
        if r.returncode:
            sys.stderr.write(r.stderr[-20000:])
            sys.exit("aapt2 compile failed on " + d)
        overlays += ["-R", out]
    cmd = ["aapt2", "link", "--auto-add-overlay", "--no-version-vectors", "--extra-packages",
           ":".join(packages), "--java", gen, "--manifest", manifest, "-I", FRAMEWORK, "-o", apk,
           "--stable-ids", os.path.join(ROOT, "src", "main", "stable-ids.txt")] + overlays
    assets = os.path.join(ROOT, "src", "main", "assets")
    for d in ([assets] if os.path.isdir(assets) else []) + asset_dirs:
        cmd += ["-A", d]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(r.stderr[-20000:])
        sys.exit("aapt2 failed (README: install aapt and android-framework-res)")
    restore_lstar(gen)
    cfg = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=ru.zennomex.driver\n"
                % (apk, manifest))


def main():
    all_files = "--all" in sys.argv
    excluded = set() if all_files else read_list()
    out_dir = os.path.join(TARGET, "generated-sources", "app")
    mirror_sources(out_dir, excluded)
    if "--sources-only" not in sys.argv:
        resources()
    first = first_commit_sources()
    if first is not None:
        out = len(excluded & first)
        print("first-commit source files in the build: %d, still out (not-in-build.txt): %d"
              % (len(first) - out, out))


if __name__ == "__main__":
    main()
