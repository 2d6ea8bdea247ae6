#!/usr/bin/env python3
"""Compiles every source file, not-in-build.txt ignored and pending/ included, and writes the compilers' errors to
target/full-compile-errors.txt (one "path:line:col: message" a line), then prints a summary.

Run `mvn -B compile` once first: it fetches the libraries, unpacks the AARs and makes R.
Kotlin is compiled with all Kotlin and Java sources; Java against Kotlin's classes, or where Kotlin
failed, against the last Maven build's classes (target/classes).
"""
import collections, glob, os, re, subprocess, sys, tempfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
M2 = os.path.expanduser("~/.m2/repository")
KOTLIN = "2.2.0"
COMPILER = [
    "org/jetbrains/kotlin/kotlin-compiler-embeddable/%s/kotlin-compiler-embeddable-%s.jar" % (KOTLIN, KOTLIN),
    "org/jetbrains/kotlin/kotlin-stdlib/%s/kotlin-stdlib-%s.jar" % (KOTLIN, KOTLIN),
    "org/jetbrains/kotlin/kotlin-script-runtime/%s/kotlin-script-runtime-%s.jar" % (KOTLIN, KOTLIN),
    "org/jetbrains/kotlin/kotlin-daemon-embeddable/%s/kotlin-daemon-embeddable-%s.jar" % (KOTLIN, KOTLIN),
    "org/jetbrains/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar",
    "org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/kotlinx-coroutines-core-jvm-1.8.0.jar",
    "org/jetbrains/annotations/13.0/annotations-13.0.jar",
]


def classpath():
    """The libraries, the AARs' classes and the generated R, compiled once into target/r-classes."""
    out = os.path.join(TARGET, "classpath.txt")
    if not os.path.exists(out) or os.path.getmtime(out) < os.path.getmtime(os.path.join(ROOT, "pom.xml")):
        subprocess.run(["mvn", "-B", "-q", "dependency:build-classpath", "-Dmdep.includeScope=compile",
                        "-Dmdep.outputFile=" + out], cwd=ROOT, check=True)
    libs = open(out).read().strip() + os.pathsep + os.path.join(TARGET, "aar-classes")
    r_src = sources(os.path.join(TARGET, "generated-sources", "r"))
    r_out = os.path.join(TARGET, "r-classes")
    stamp = os.path.join(r_out, "stamp")
    newest = str(max(os.path.getmtime(p) for p in r_src))
    if not os.path.exists(stamp) or open(stamp).read() != newest:
        subprocess.run(["javac", "-nowarn", "-d", r_out, "-cp", libs, "--release", "17"] + r_src, check=True)
        with open(stamp, "w") as f:
            f.write(newest)
    return libs + os.pathsep + r_out


def sources(root, exclude=()):
    res = []
    for dirpath, _, files in os.walk(root):
        for name in files:
            if name.endswith((".kt", ".java")):
                p = os.path.join(dirpath, name)
                if os.path.relpath(p, root) not in exclude:
                    res.append(p)
    return res


def kotlinc(files, cp, out_dir):
    """Returns (errors, ok): errors as (path, line, col, message)."""
    plugins = os.path.join(TARGET, "kotlin-plugins")
    argfile = os.path.join(out_dir, "kotlin.args")
    with open(argfile, "w") as f:
        f.write("\n".join(['-jvm-target', '17', '-nowarn', '-no-stdlib', '-no-reflect', '-Xjvm-default=all-compatibility',
                           '-Xnullability-annotations=@android.annotation:warn',
                           '-Xplugin=' + os.path.join(plugins, "kotlin-parcelize-compiler.jar"),
                           '-Xplugin=' + os.path.join(plugins, "kotlin-compose-compiler-plugin-embeddable.jar"),
                           '-d', os.path.join(out_dir, "kotlin"), '-cp', cp] + files))
    r = subprocess.run(["java", "-Xmx8g", "-cp", os.pathsep.join(os.path.join(M2, c) for c in COMPILER),
                        "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler", "@" + argfile],
                       capture_output=True, text=True)
    errors = [(os.path.abspath(m.group(1)), int(m.group(2)), int(m.group(3)), m.group(4))
              for m in re.finditer(r"^(\S+?\.(?:kt|java)):(\d+):(\d+): error: (.*)$", r.stdout + r.stderr, re.M)]
    if r.returncode and not errors:
        sys.stderr.write((r.stdout + r.stderr)[-5000:])
    return errors, r.returncode == 0


def javac(files, cp, out_dir):
    argfile = os.path.join(out_dir, "java.args")
    with open(argfile, "w") as f:
        f.write("\n".join('"%s"' % x for x in ["-d", os.path.join(out_dir, "java"), "-cp", cp, "-proc:none",
                                               "-nowarn", "-encoding", "UTF-8", "--release", "17",
                                               "-Xmaxerrs", "1000000"] + files))
    r = subprocess.run(["javac", "-J-Xmx4g", "@" + argfile], capture_output=True, text=True)
    return [(os.path.abspath(m.group(1)), int(m.group(2)), 0, m.group(3))
            for m in re.finditer(r"^(\S+?\.java):(\d+): error: (.*)$", r.stderr, re.M)]


def slot():
    """Holds the machine-wide slot: several checkouts may compile on one machine, and one run takes about 9 GB."""
    import fcntl
    f = open("/tmp/full_compile.lock", "w")
    fcntl.flock(f, fcntl.LOCK_EX)  # waits until no other run holds it
    return f


def main():
    lock = slot()  # noqa: F841 (held until the process ends)
    src = os.path.join(ROOT, "src", "main", "java")
    files = sources(src) + sources(os.path.join(ROOT, "stubs")) + sources(os.path.join(ROOT, "pending"))
    cp = classpath()
    with tempfile.TemporaryDirectory() as tmp:
        kt_errors, ok = kotlinc(files, cp, tmp)
        cp += os.pathsep + (os.path.join(tmp, "kotlin") if ok else os.path.join(TARGET, "classes"))
        java_errors = javac([f for f in files if f.endswith(".java")], cp, tmp)
    errors = kt_errors + java_errors
    out = os.path.join(TARGET, "full-compile-errors.txt")
    with open(out, "w") as f:
        for p, line, col, msg in errors:
            f.write("%s:%d:%d: %s\n" % (os.path.relpath(p, ROOT), line, col, msg))
    by_file = collections.Counter(e[0] for e in errors)
    print("%d errors in %d files (%d Kotlin, %d Java) written to %s"
          % (len(errors), len(by_file), len(kt_errors), len(java_errors), os.path.relpath(out, ROOT)))


if __name__ == "__main__":
    main()
