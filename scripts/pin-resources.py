#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml (and ids.xml) so that aapt gives each resource the number
that the first commit's resource holders give it: com/zalvedor/evaluation/R.java, app/anim/*,
app/res*/**, app/base/config/*. The code inlines those numbers (javac copies constants), so they
must stay valid. A resource is pinned once src/main/res defines it; an id once a layout or menu
names it or a compiled source (one not in build-excludes.txt) reads it, and ids.xml declares it.
The type comes from the number's type byte. Anim (0x01) can't be pinned: aapt v1 keeps
type 1 for attr. Two holders number some types otherwise (ids 0x0a, strings 0x12); those stay out.
Run by scripts/android-prepare.sh before aapt; run it by hand after adding resources."""
import glob, os, re, sys

BASE = sys.argv[1] if len(sys.argv) > 1 else "."
JAVA = os.path.join(BASE, "src/main/java")
RES = os.path.join(BASE, "src/main/res")
TYPES = {0x06: "color", 0x08: "drawable", 0x09: "id", 0x0E: "mipmap", 0x11: "string"}
HOLDERS = ["com/zalvedor/evaluation/R.java", "app/anim/*.java", "app/res*/*.java", "app/res*/*/*.java",
           "app/base/config/*.java"]

values = {}   # (type, name) -> number
for pattern in HOLDERS:
    for path in sorted(glob.glob(os.path.join(JAVA, pattern))):
        for m in re.finditer(r"(?:int\s+)?\b(\w+)\s*=\s*(21\d{8}|0x7f[0-9a-fA-F]{6})\b", open(path, encoding="utf-8").read()):
            number = int(m.group(2), 0)
            kind = TYPES.get((number >> 16) & 0xFF)
            if kind:
                values.setdefault((kind, m.group(1)), number)

defined = set()
for path in glob.glob(os.path.join(RES, "values*/*.xml")):
    if os.path.basename(path) in ("public.xml", "ids.xml"):
        continue
    text = open(path, encoding="utf-8").read()
    for m in re.finditer(r'<(color|string|drawable|item)\b([^>]*)\bname="([^"]+)"', text):
        kind = m.group(1)
        if kind == "item":
            t = re.search(r'type="(\w+)"', m.group(2))
            kind = t.group(1) if t else None
        defined.add((kind, m.group(3)))
for path in glob.glob(os.path.join(RES, "*/*")):
    folder = os.path.basename(os.path.dirname(path)).split("-")[0]
    if folder in ("drawable", "mipmap"):
        defined.add((folder, os.path.basename(path).split(".")[0]))
    if folder in ("layout", "menu"):
        for name in re.findall(r'@\+?id/(\w+)', open(path, encoding="utf-8").read()):
            defined.add(("id", name))

# ids that compiled sources read (as holder.name or R.id.name)
excluded = set()
for line in open(os.path.join(BASE, "build-excludes.txt"), encoding="utf-8"):
    line = line.split("#")[0].strip()
    if line:
        excluded.add(line)
holder_files = {os.path.relpath(p, JAVA) for pattern in HOLDERS for p in glob.glob(os.path.join(JAVA, pattern))}
read = set()
for root, _, files in os.walk(JAVA):
    for name in files:
        path = os.path.relpath(os.path.join(root, name), JAVA)
        if name.endswith((".java", ".kt")) and path not in excluded and path not in holder_files:
            read.update(re.findall(r"\.(\w+)", open(os.path.join(root, name), encoding="utf-8").read()))
defined.update(("id", name) for kind, name in values if kind == "id" and name in read)

pinned = sorted((n, k, name) for (k, name), n in values.items() if (k, name) in defined)
taken = {}
lines = []
for number, kind, name in pinned:
    if number in taken:
        print("pin-resources: %s/%s and %s share 0x%08x; %s is not pinned" % (kind, name, taken[number], number, name))
        continue
    taken[number] = kind + "/" + name
    lines.append('    <public type="%s" name="%s" id="0x%08x" />' % (kind, name, number))
head = '<?xml version="1.0" encoding="utf-8"?>\n<!-- Made by scripts/pin-resources.py from the resource holders; do not edit. -->\n<resources>\n'
os.makedirs(os.path.join(RES, "values"), exist_ok=True)
with open(os.path.join(RES, "values/public.xml"), "w") as f:
    f.write(head + "\n".join(lines) + "\n</resources>\n")
with open(os.path.join(RES, "values/ids.xml"), "w") as f:
    f.write(head + "".join('    <item type="id" name="%s" />\n' % name for _, kind, name in pinned if kind == "id") + "</resources>\n")
print("pin-resources: %d resources pinned" % len(lines))
