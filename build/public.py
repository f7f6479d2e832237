#!/usr/bin/env python3
"""Writes target/public-res/values/public.xml: pins each resource that src/main/res defines to
its id in the hand-kept R.java, so the app runs with R.java's ids. Every R.id is declared too
(an @+id in a layout does not count as a definition for aapt)."""
import os, re, sys

root = os.path.join(os.path.dirname(__file__), "..")
res = os.path.join(root, "src/main/res")
r_java = open(os.path.join(root, "src/main/java/com/braberia/store/R.java"), encoding="utf-8").read()

ids = {}
for block in re.finditer(r"class (\w+) \{(.*?)\n  \}", r_java, re.S):
    for name, value in re.findall(r"int (\w+) = (0x[0-9a-f]+);", block.group(2)):
        ids[(block.group(1), name)] = value

defined = {}
for folder in os.listdir(res):
    kind = folder.split("-")[0]
    for f in os.listdir(os.path.join(res, folder)):
        path = os.path.join(res, folder, f)
        if kind == "values":
            for tag, attr, name in re.findall(r'<(\w+)\s[^>]*?(type="\w+"\s+)?name="([^"]+)"', open(path, encoding="utf-8").read()):
                if tag == "item" and attr:
                    tag = attr.split('"')[1]
                if tag in ("string", "color", "style", "dimen", "array", "string-array"):
                    defined[(tag, name.replace(".", "_"))] = name
        else:
            defined[(kind, f.split(".")[0])] = f.split(".")[0]

out = ['<?xml version="1.0" encoding="utf-8"?>', "<resources>"]
for (kind, name), value in sorted(ids.items()):
    if kind == "id":
        out.append(f'  <item type="id" name="{name}"/>')
        out.append(f'  <public type="id" name="{name}" id="{value}"/>')
    elif (kind, name) in defined:
        out.append(f'  <public type="{kind}" name="{defined[(kind, name)]}" id="{value}"/>')
out.append("</resources>")
target = os.path.join(root, "target/public-res/values")
os.makedirs(target, exist_ok=True)
open(os.path.join(target, "public.xml"), "w", encoding="utf-8").write("\n".join(out) + "\n")
