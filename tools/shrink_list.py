#!/usr/bin/env python3
"""Takes off not-in-build.txt each first-commit file that compiles now.

Starts from every source file, drops the files that the compilers reject and the files that import
a class of a dropped file, and repeats until the rest compiles (Kotlin first, then Java against
Kotlin's classes). The list becomes its old lines less the files that compiled; a file that is in
the build and fails is reported, not put back. Run `mvn -B compile` once first.
"""
import collections, os, re, sys, tempfile, time

sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
import full_compile as fc  # noqa: E402

SRC = os.path.join(fc.ROOT, "src", "main", "java")
LIST = os.path.join(fc.ROOT, "not-in-build.txt")
DECL = re.compile(r"^(?:(?:public|internal|private|protected|abstract|open|final|sealed|data|enum|annotation"
                  r"|inline|value|static|fun)\s+)*(?:class|interface|object|@interface|enum)\s+(\w+)", re.M)


def importers(files):
    """file -> files that import a class declared in it."""
    decl, imports = {}, {}
    for f in files:
        text = open(os.path.join(SRC, f), encoding="utf-8", errors="replace").read()
        m = re.search(r"^\s*package\s+([\w.]+)", text, re.M)
        pkg = m.group(1) + "." if m else ""
        for name in DECL.findall(text):
            decl.setdefault(pkg + name, f)
        imports[f] = re.findall(r"^\s*import\s+(?:static\s+)?([\w.]+)", text, re.M)
    users = collections.defaultdict(set)
    for f, names in imports.items():
        for name in names:
            parts = name.split(".")
            for k in range(len(parts), 1, -1):
                owner = decl.get(".".join(parts[:k]))
                if owner:
                    users[owner].add(f)
                    break
    return users


def main():
    listed = {l.strip() for l in open(LIST, encoding="utf-8") if l.strip() and not l.startswith("#")}
    files = sorted(os.path.relpath(p, SRC) for p in fc.sources(SRC))
    users = importers(files)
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
    drop(set(excluded))
    cp = fc.classpath()
    extra = fc.sources(os.path.join(fc.ROOT, "stubs"))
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
        print("%d files failed, %d out (%.0f s)" % (len(bad), len(excluded | bad), time.time() - t0), flush=True)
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
