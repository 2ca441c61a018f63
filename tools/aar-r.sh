#!/usr/bin/env bash
# Writes each AAR's R class from its R.txt into $2, so that the AndroidX classes find their own
# resource ids; aapt makes the R of the packages whose resources the app packs ($3..., skipped here).
# An AAR's R.txt gives 0 for ids: each gets its own id here, outside the app's package 0x7f.
set -euo pipefail
aars=$1 out=$2
shift 2
next=0
for f in "$aars"/*.aar; do
  pkg=$(unzip -p "$f" AndroidManifest.xml | grep -o 'package="[^"]*"' | head -1 | cut -d'"' -f2)
  case " $* " in *" $pkg "*) continue;; esac
  dir="$out/${pkg//.//}"
  mkdir -p "$dir"
  unzip -p "$f" R.txt 2>/dev/null | awk -v pkg="$pkg" -v next_id=$next '
    NF >= 4 {
      if ($1 == "int[]") { v = substr($0, index($0, "{")); line = "public static final int[] " $3 " = " v ";" }
      else if ($2 == "styleable") line = "public static final int " $3 " = " $4 ";"
      else line = sprintf("public static final int %s = 0x%x;", $3, 2113929216 + next_id + NR)
      body[$2] = body[$2] "        " line "\n"
    }
    END {
      print "package " pkg ";\n\npublic final class R {"
      for (t in body) printf "    public static final class %s {\n%s    }\n", t, body[t]
      print "}"
    }' > "$dir/R.java"
  next=$((next + $(unzip -p "$f" R.txt 2>/dev/null | wc -l)))
done
