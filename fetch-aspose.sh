#!/bin/sh
# Installs Aspose.Cells for Java into the local Maven repository. It is not on Maven Central; the
# npm package aspose.cells ships the real jar. Run before Maven, which resolves dependencies first.
set -e
[ -f "$HOME/.m2/repository/com/aspose/aspose-cells/24.10/aspose-cells-24.10.jar" ] && exit 0
dir=$(mktemp -d)
(cd "$dir" && npm pack --silent aspose.cells@24.10.0 >/dev/null && tar xzf aspose.cells-24.10.0.tgz package/lib/aspose-cells-24.10.jar)
mvn -B -q install:install-file -Dfile="$dir/package/lib/aspose-cells-24.10.jar" \
    -DgroupId=com.aspose -DartifactId=aspose-cells -Dversion=24.10 -Dpackaging=jar
rm -rf "$dir"
