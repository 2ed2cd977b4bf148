#!/usr/bin/env python3
"""Rewrites an AAR's compiled res/ (aapt2's form) into what Debian's aapt reads: <id> tags become <item type="id">,
an attr named twice in one declare-styleable is kept once, a framework attr there loses its format (and API 31's
lStar becomes a local attr), and each @id
that the files name is declared."""
import glob, os, re, sys
res = sys.argv[1]
ids = set()
for path in glob.glob(os.path.join(res, "*", "*.xml")):
    text = open(path, encoding="utf-8").read()
    ids.update(re.findall(r'"@id/([\w.]+)"', text))
    if "/values" not in path:
        continue
    # API 31's android:lStar is not in Android 10's framework: a local attr keeps the styleable's field
    text = text.replace('<attr name="android:lStar"/>', '<attr format="float" name="android_lStar"/>')
    text = re.sub(r"<id name=(\"[^\"]+\")\s*/>", r'<item type="id" name=\1/>', text)
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
    def dedupe(m):
        seen = set()
        def keep(a):
            if a.group(1) in seen:
                return ""
            seen.add(a.group(1))
            return a.group(0)
        return re.sub(r'<attr name="([^"]+)"\s*/>', keep, m.group(0))
    text = re.sub(r"<declare-styleable.*?</declare-styleable>", dedupe, text, flags=re.S)
    open(path, "w", encoding="utf-8").write(text)
if ids:
    os.makedirs(os.path.join(res, "values"), exist_ok=True)
    with open(os.path.join(res, "values", "aapt-ids.xml"), "w") as f:
        f.write("<resources>\n" + "".join(f'<item type="id" name="{i}"/>\n' for i in sorted(ids)) + "</resources>\n")
