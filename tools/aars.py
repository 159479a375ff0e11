#!/usr/bin/env python3
"""Unpacks the AARs that Maven copied to <build.dir>/aar-files: each whole into <build.dir>/aar/<name>/,
and its classes.jar and libs/*.jar onto the class path (the given classes directory)."""
import os, sys, zipfile

build, classes = sys.argv[1], sys.argv[2]
src, dst = os.path.join(build, "aar-files"), os.path.join(build, "aar")
os.makedirs(classes, exist_ok=True)
for name in sorted(os.listdir(src)):
    if not name.endswith(".aar"):
        continue
    out = os.path.join(dst, name[:-4])
    stamp = os.path.join(out, ".unpacked")
    if os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(os.path.join(src, name)):
        continue
    with zipfile.ZipFile(os.path.join(src, name)) as aar:
        aar.extractall(out)
    for jar in ["classes.jar"] + sorted("libs/" + j for j in os.listdir(os.path.join(out, "libs"))
                                        if j.endswith(".jar")) if os.path.isdir(os.path.join(out, "libs")) else ["classes.jar"]:
        path = os.path.join(out, jar)
        if os.path.exists(path):
            with zipfile.ZipFile(path) as z:
                z.extractall(classes, [n for n in z.namelist() if n != "module-info.class"
                                       and not n.startswith("META-INF/") or n.endswith(".kotlin_module")])
    open(stamp, "w").close()
