#!/usr/bin/env python3
"""Takes off not-in-build.txt each first-commit file that compiles now.

Starts from every source file, drops the files that the compilers reject and the files that import
a class of a dropped file, and repeats until the rest compiles (Kotlin first, then Java against
Kotlin's classes). The list becomes its old lines less the files that compiled; a file that is in
the build and fails is reported, not put back. Run `mvn -B compile` once first.
"""
import collections, os, re, sys, tempfile, time, zipfile

sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
import full_compile as fc  # noqa: E402

SRC = os.path.join(fc.ROOT, "src", "main", "java")
LIST = os.path.join(fc.ROOT, "not-in-build.txt")
DECL = re.compile(r"^(?:(?:public|internal|private|protected|abstract|open|final|sealed|data|enum|annotation"
                  r"|inline|value|static|fun)\s+)*(?:class|interface|object|@interface|enum)\s+(\w+)", re.M)


def library_classes(cp):
    """Names of the classes on the class path, nested ones with dots."""
    names = set()
    for entry in cp.split(os.pathsep):
        if entry.endswith(".jar") and os.path.isfile(entry):
            with zipfile.ZipFile(entry) as z:
                names.update(n for n in z.namelist() if n.endswith(".class"))
        elif os.path.isdir(entry):
            for dirpath, _, fs in os.walk(entry):
                names.update(os.path.relpath(os.path.join(dirpath, n), entry) for n in fs if n.endswith(".class"))
    return {n[:-6].replace("/", ".").replace("$", ".") for n in names}


def unresolved(imports, known):
    """Files with an import that names no class, and no member of a known package."""
    packages = {k.rsplit(".", 1)[0] for k in known}
    bad = set()
    for f, names in imports.items():
        for name in names:
            parts = name.split(".")
            if parts[0] in ("java", "javax", "jdk", "sun", "kotlin") or name.startswith(("org.w3c.", "org.xml.")):
                continue  # the JDK and Kotlin's built-ins
            if any(".".join(parts[:k]) in known for k in range(len(parts), 1, -1)):
                continue
            if ".".join(parts[:-1]) in packages and (parts[-1] == "*" or not parts[-1][:1].isupper()):
                continue
            bad.add(f)
            break
    return bad


def importers(files):
    """(file -> files that import a class declared in it, file -> its imports, declared classes)."""
    decl, imports = {}, {}
    for f in files:
        text = open(os.path.join(SRC, f), encoding="utf-8", errors="replace").read()
        m = re.search(r"^\s*package\s+([\w.]+)", text, re.M)
        pkg = m.group(1) + "." if m else ""
        for name in DECL.findall(text):
            decl.setdefault(pkg + name, f)
        imports[f] = re.findall(r"^\s*import\s+(?:static\s+)?([\w.]+)", text, re.M)
    users = collections.defaultdict(set)
    # same-package uses need no import: a capitalised word that names a class of the package
    by_package = collections.defaultdict(dict)
    for name, f in decl.items():
        pkg, _, simple = name.rpartition(".")
        by_package[pkg][simple] = f
    for f in files:
        text = open(os.path.join(SRC, f), encoding="utf-8", errors="replace").read()
        m = re.search(r"^\s*package\s+([\w.]+)", text, re.M)
        local = by_package[m.group(1) if m else ""]
        for word in set(re.findall(r"\b[A-Z]\w*", text)) & local.keys():
            if local[word] != f:
                users[local[word]].add(f)
    for f, names in imports.items():
        for name in names:
            parts = name.split(".")
            for k in range(len(parts), 1, -1):
                owner = decl.get(".".join(parts[:k]))
                if owner:
                    users[owner].add(f)
                    break
    packages = {re.search(r"^\s*package\s+([\w.]+)", open(os.path.join(SRC, f), encoding="utf-8",
                                                          errors="replace").read(), re.M) for f in files}
    return users, imports, set(decl) | {m.group(1) + ".Pkg" for m in packages if m}


def main():
    listed = {l.strip() for l in open(LIST, encoding="utf-8") if l.strip() and not l.startswith("#")}
    files = sorted(os.path.relpath(p, SRC) for p in fc.sources(SRC))
    users, imports, declared = importers(files)
    # A.2.kt holds the rest of class A: it can't compile beside A until they are joined.
    excluded = {f for f in files if re.search(r"\.2\.(kt|java)$", f)}

    def drop(new):
        stack = [f for f in new if f not in excluded]
        excluded.update(stack)
        while stack:
            for u in users[stack.pop()]:
                if u not in excluded:
                    excluded.add(u)
                    stack.append(u)
    cp = fc.classpath()
    extra = fc.sources(os.path.join(fc.ROOT, "stubs"))
    stub_classes = set()
    for p in extra:
        text = open(p, encoding="utf-8", errors="replace").read()
        m = re.search(r"^\s*package\s+([\w.]+)", text, re.M)
        stub_classes.update((m.group(1) + "." if m else "") + n for n in DECL.findall(text))
        if m:
            stub_classes.add(m.group(1) + ".Pkg")
    # Imports that name nothing anywhere fail for sure: drop those files before compiling.
    drop(set(excluded) | unresolved(imports, library_classes(cp) | declared | stub_classes))
    while True:
        t0 = time.time()
        paths = [os.path.join(SRC, f) for f in files if f not in excluded]
        with tempfile.TemporaryDirectory() as tmp:
            errors, ok = fc.kotlinc(paths + extra, cp, tmp)
            bad = {os.path.relpath(e[0], SRC) for e in errors if e[0].startswith(SRC + os.sep)}
            if not ok and not bad:
                sys.exit("kotlinc failed outside src/main/java: %s" % errors[:5])
            if not bad:
                errors = fc.javac([p for p in paths + extra if p.endswith(".java")],
                                  cp + os.pathsep + os.path.join(tmp, "kotlin"), tmp)
                bad = {os.path.relpath(e[0], SRC) for e in errors if e[0].startswith(SRC + os.sep)}
                if not bad and errors:
                    sys.exit("javac failed outside src/main/java: %s" % errors[:5])
        print("%d files failed, %d out (%.0f s)%s" % (len(bad), len(excluded | bad), time.time() - t0,
                                                   "".join("\n  " + "%s:%d: %s" % (os.path.relpath(e[0], SRC), e[1], e[3])
                                                           for e in errors[:3]) if len(bad) < 3 else ""), flush=True)
        if not bad:
            break
        drop(bad)
    regressions = sorted(excluded - listed)
    for f in regressions:
        print("in the build but failing:", f)
    kept = sorted(listed & excluded)
    with open(LIST, "w", encoding="utf-8") as f:
        f.write("".join(l + "\n" for l in kept))
    print("not-in-build.txt: %d -> %d" % (len(listed), len(kept)))


if __name__ == "__main__":
    main()
