#!/usr/bin/env python3
"""Writes res/values/public.xml: each resource that the first commit's R classes name and the build defines,
pinned to the number those R classes give it. Arguments: the java source root, `aapt dump resources` output."""
import os, re, sys
from xml.sax.saxutils import quoteattr

java_root, dump = sys.argv[1], sys.argv[2]
numbers = {}
for folder, _, files in os.walk(java_root):
    if "R.java" not in files:
        continue
    kind = None
    for line in open(os.path.join(folder, "R.java"), encoding="utf-8"):
        m = re.match(r"\s*public static final class (\w+)", line)
        if m:
            kind = m.group(1)
            continue
        m = re.match(r"\s*public static (?:final )?int (\w+) = (-?\d+|0x[0-9a-fA-F]+);", line)
        if m and kind and kind != "styleable":
            numbers[(kind, m.group(1))] = int(m.group(2), 0)
defined = {}
for line in open(dump, encoding="utf-8"):
    m = re.search(r"^\s*resource 0x[0-9a-f]+ (\w+)/(\S+)", line)
    if m:
        defined[(m.group(1), m.group(2).replace(".", "_"))] = m.group(2)
print('<?xml version="1.0" encoding="utf-8"?>\n<resources>')
for (kind, name), number in sorted(numbers.items(), key=lambda e: e[1]):
    if (kind, name) in defined:
        print(f'    <public type="{kind}" name={quoteattr(defined[(kind, name)])} id="0x{number & 0xffffffff:08x}" />')
print("</resources>")
