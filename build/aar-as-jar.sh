#!/usr/bin/env bash
# Pre-resolution fix-up for Maven and AndroidX: many POMs name AAR-only artifacts without <type>aar</type>,
# so Maven asks for a .jar that does not exist. This loop resolves the project, collects every jar that
# could not be found, fetches it as an aar and installs its classes.jar under the jar's name in the local
# repository (no _remote.repositories entry, so Maven takes it as locally installed).
# Run it before the first mvn, and after every dependency change. MVN_ARGS passes e.g. -Dmaven.repo.local=...
set -euo pipefail
cd "$(dirname "$0")/.."
MVN_ARGS="${MVN_ARGS:-}"
repo="$HOME/.m2/repository"
for p in $MVN_ARGS; do case "$p" in -Dmaven.repo.local=*) repo="${p#-Dmaven.repo.local=}";; esac; done
work=$(mktemp -d)
trap 'rm -rf "$work"' EXIT
for round in $(seq 1 20); do
  log="$work/resolve.log"
  mvn -B $MVN_ARGS dependency:resolve dependency:resolve-plugins >"$log" 2>&1 && { echo "aar-as-jar: resolved (round $round)"; exit 0; }
  # A BOM that a POM imports but the registry lacks: an empty one lets our own dependencyManagement decide.
  # Maven words a first miss "Could not find artifact g:a:pom:v in ..." and a cached one "g:a:pom:v was not found".
  boms=$(grep -oE '(Could not find artifact )?[A-Za-z0-9_.-]+:[A-Za-z0-9_.-]+:pom:[A-Za-z0-9_.+-]+( was not found| in )' "$log" \
    | grep -oE '[A-Za-z0-9_.-]+:[A-Za-z0-9_.-]+:pom:[A-Za-z0-9_.+-]+' | sort -u || true)
  for m in $boms; do
    IFS=: read -r g a _ v <<<"$m"
    dir="$repo/${g//.//}/$a/$v"; mkdir -p "$dir"; rm -f "$dir"/*.lastUpdated
    echo "<project xmlns=\"http://maven.apache.org/POM/4.0.0\"><modelVersion>4.0.0</modelVersion><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><packaging>pom</packaging></project>" >"$dir/$a-$v.pom"
    echo "aar-as-jar: empty BOM for $m"
  done
  [ -n "$boms" ] && continue
  missing=$(grep -E 'Could not find artifact|could not be resolved|was not found' "$log" | grep -oE '[A-Za-z0-9_.-]+:[A-Za-z0-9_.-]+:jar:[A-Za-z0-9_.+-]+' | grep -v '^com.calsarel:' | sort -u || true)
  if [ -z "$missing" ]; then tail -40 "$log"; echo "aar-as-jar: resolution failed for another reason"; exit 1; fi
  echo "aar-as-jar: round $round, fetching as aar: $(echo $missing | wc -w) artifacts"
  {
    echo '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
    echo '<groupId>tmp</groupId><artifactId>aar-fetch</artifactId><version>1</version><dependencies>'
    for m in $missing; do
      IFS=: read -r g a _ v <<<"$m"
      echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>aar</type>"
      echo '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>'
    done
    echo '</dependencies></project>'
  } >"$work/pom.xml"
  mvn -B $MVN_ARGS -f "$work/pom.xml" dependency:resolve >"$work/fetch.log" 2>&1 || { tail -40 "$work/fetch.log"; exit 1; }
  for m in $missing; do
    IFS=: read -r g a _ v <<<"$m"
    dir="$repo/${g//.//}/$a/$v"
    rm -f "$dir/$a-$v.jar.lastUpdated"
    unzip -p "$dir/$a-$v.aar" classes.jar >"$dir/$a-$v.jar"
  done
done
echo "aar-as-jar: still unresolved after 8 rounds"; tail -40 "$log"; exit 1
