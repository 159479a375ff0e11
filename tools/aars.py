#!/usr/bin/env python3
"""Unpacks the AARs that Maven copied to <build.dir>/aar-files: each whole into <build.dir>/aar/<name>/,
and its classes.jar and libs/*.jar onto the class path (the given classes directory). The pre-AndroidX
libraries are first rewritten to the AndroidX names by the served jetifier (tools/Jetify.java)."""
import glob, os, subprocess, sys, zipfile

PRE_ANDROIDX = {"ucrop-2.2.0", "library-1.2.0", "expandablerecyclerview-1.0", "logger-2.2.0"}

build, classes = sys.argv[1], sys.argv[2]
src, dst = os.path.join(build, "aar-files"), os.path.join(build, "aar")
os.makedirs(classes, exist_ok=True)
for name in sorted(os.listdir(src)):
    if not name.endswith(".aar"):
        continue
    out = os.path.join(dst, name[:-4])
    stamp = os.path.join(out, ".unpacked")
    aar_path = os.path.join(src, name)
    if os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(aar_path):
        continue
    if name[:-4] in PRE_ANDROIDX:
        jetified = os.path.join(build, "jetified", name)
        os.makedirs(os.path.dirname(jetified), exist_ok=True)
        jars = ":".join(glob.glob(os.path.join(build, "jetifier", "*.jar")))
        subprocess.run(["java", "-cp", jars, os.path.join(os.path.dirname(__file__), "Jetify.java"), aar_path, jetified],
                       check=True)
        aar_path = jetified
    with zipfile.ZipFile(aar_path) as aar:
        aar.extractall(out)
    libs = os.path.join(out, "libs")
    jars = ["classes.jar"] + (sorted("libs/" + j for j in os.listdir(libs) if j.endswith(".jar")) if os.path.isdir(libs) else [])
    for jar in jars:
        path = os.path.join(out, jar)
        if os.path.exists(path):
            with zipfile.ZipFile(path) as z:
                z.extractall(classes, [n for n in z.namelist() if n != "module-info.class"
                                       and not n.startswith("META-INF/") or n.endswith(".kotlin_module")])
    open(stamp, "w").close()
