#!/bin/bash
# AARs copied by maven-dependency-plugin -> classes into target/(test-)classes, res linked by aapt 1 against
# API 29 framework-res, R.java from R.txt, Robolectric test_config. Env: APP_PACKAGE AAR_DIR CLASSES_DIR TEST_CLASSES_DIR R_DIR
set -euo pipefail
BASE=$(cd "$(dirname "$0")" && pwd); MAIN=$BASE/src/main; X=$AAR_DIR/x
FW=/usr/share/android-framework-res/framework-res.apk
need=""; command -v aapt >/dev/null || need+=" aapt"; [ -f $FW ] || need+=" android-framework-res"
command -v unzip >/dev/null || need+=" unzip"
if [ -n "$need" ]; then echo "aars.sh: apt-get install$need"
  { apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq $need; } >/dev/null; fi
mkdir -p $X $CLASSES_DIR $TEST_CLASSES_DIR
[ -s $AAR_DIR/fw-attrs.txt ] || aapt dump resources $FW \
  | grep -oE 'spec resource 0x[0-9a-f]+ android:attr/[A-Za-z0-9_]+' | sed 's#.*/##' | sort -u > $AAR_DIR/fw-attrs.txt

normalize() {  # aapt2-era res -> aapt 1, in place
  find "$1" -mindepth 1 -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])(-.*)?' -exec rm -rf {} +
  find "$1" -name '*.xml' -print0 | FW_ATTRS=$AAR_DIR/fw-attrs.txt xargs -0 -r perl -0777 -e '
    my (%mac, %txt, %fw);
    open my $a, "<", $ENV{FW_ATTRS} or die; { local $/ = "\n"; while (<$a>) { chomp; $fw{$_} = 1 } }
    for my $f (@ARGV) { open my $h, "<", $f or die; $txt{$f} = <$h>;
      while ($f =~ m{/values[^/]*/[^/]+$} && $txt{$f} =~ m{<macro\s+name="([^"]+)"\s*>\s*(.*?)\s*</macro>}gs) { $mac{$1} = $2 } }
    for my $f (@ARGV) { my $s = $txt{$f}; my $o = $s;
      if ($f =~ m{/values[^/]*/[^/]+$}) {
        $s =~ s{<macro\s[^>]*>.*?</macro>\s*}{}gs;
        $s =~ s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
        $s =~ s{<dimen\s+name="([^"]+)"\s*>\s*([0-9.]+%p?)\s*</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g;
        $s =~ s{<attr\s+format="[^"]*"\s+name="(android:[^"]+)"}{<attr name="$1"}g;
        $s =~ s{<attr\s+name="(android:[^"]+)"\s+format="[^"]*"}{<attr name="$1"}g;
        $s =~ s{\s*<attr\s+name="android:(\w+)"\s*/>}{$fw{$1} ? $& : ""}ge;
        $s =~ s{\s*<item\s+name="android:(\w+)"\s*>[^<]*</item>}{$fw{$1} ? $& : ""}ge;
      } else {
        $s =~ s{="\@id/}{="\@+id/}g;
        $s =~ s{\s+android:(\w+)="[^"]*"}{$fw{$1} ? $& : ""}ge;
      }
      for (1..5) { $s =~ s{\@macro/([\w.]+)}{exists $mac{$1} ? $mac{$1} : "\@macro/$1"}ge }
      if ($s ne $o) { open my $h, ">", $f or die; print $h $s } }'
}

S=(); LIBS=()                                   # 1. unpack AARs once; classes -> output dirs
for kind in main test; do
  dest=$CLASSES_DIR; [ $kind = test ] && dest=$TEST_CLASSES_DIR
  for f in $AAR_DIR/$kind/*.aar; do
    [ -e "$f" ] || continue
    d=$X/$(basename $f .aar)
    if [ ! -e $d/.ok ] || [ $f -nt $d/.ok ]; then
      rm -rf $d && mkdir -p $d && unzip -q -o $f -d $d; [ -d $d/res ] && normalize $d/res; touch $d/.ok
    fi
    for j in $d/classes.jar $d/libs/*.jar; do [ -e $j ] && unzip -q -o $j -d $dest; done
    [ $kind = main ] || continue
    [ -d $d/res ] && S+=(-S $d/res)
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
    [ -s $d/R.txt ] && LIBS+=("$pkg=$d/R.txt")
  done
done
rm -rf $CLASSES_DIR/module-info.class $CLASSES_DIR/META-INF/versions $TEST_CLASSES_DIR/module-info.class

rm -rf $AAR_DIR/app-res $AAR_DIR/rjava && mkdir -p $AAR_DIR/rjava $AAR_DIR/app-res   # 2. link
[ -d $MAIN/res ] && cp -r $MAIN/res/. $AAR_DIR/app-res/ && normalize $AAR_DIR/app-res
ASSETS=$MAIN/assets; [ -d $ASSETS ] || { ASSETS=$AAR_DIR/assets; mkdir -p $ASSETS; }
aapt package -f --auto-add-overlay -M $MAIN/AndroidManifest.xml -I $FW -S $AAR_DIR/app-res "${S[@]}" \
  -A $ASSETS -J $AAR_DIR/rjava --output-text-symbols $AAR_DIR -F $AAR_DIR/resources.ap_ > $AAR_DIR/aapt.log 2>&1 \
  || { grep -i error $AAR_DIR/aapt.log | head -30; echo "aars.sh: aapt failed, see $AAR_DIR/aapt.log" >&2; exit 1; }

rm -rf $R_DIR && mkdir -p $R_DIR                # 3. R.java: app = all symbols; lib = its R.txt symbols, app ids
perl -e '
  my ($out, $app, $appR, @libs) = @ARGV; my (%v, @all, %lib);
  sub rd { my ($f, $cb) = @_; open my $h, "<", $f or die "$f"; while (<$h>) { $cb->($1, $2, $3, $4) if /^(int\[\]|int) (\w+) (\w+) (.*?)\s*$/ } }
  sub emit { my ($pkg, $syms) = @_; (my $dir = "$out/$pkg") =~ s{\.}{/}g; system("mkdir", "-p", $dir);
    my %by; push @{$by{$_->[1]}}, $_ for @$syms;
    open my $o, ">", "$dir/R.java" or die; print $o "package $pkg;\n\npublic final class R {\n";
    for my $t (sort keys %by) { print $o "  public static final class $t {\n";
      for my $s (@{$by{$t}}) { my ($j, $ty, $n) = @$s; my $val = $v{"$ty $n"};
        if (!defined $val) { $val = $j eq "int" ? "0" : "{ }";      # dropped by the API 29 link
          $val = $v{"styleable $1_$2"} if $ty eq "styleable" && $n =~ /^(\w+?)_android_(\w+)$/ && defined $v{"styleable $1_$2"} }
        print $o "    public static final $j $n = $val;\n" }
      print $o "  }\n" }
    print $o "}\n" }
  rd($appR, sub { $v{"$_[1] $_[2]"} = $_[3]; push @all, [@_] });
  emit($app, \@all);
  for (@libs) { my ($p, $f) = split /=/, $_, 2; next if $p eq $app; rd($f, sub { $lib{$p}{"$_[1] $_[2]"} //= [@_] }) }
  emit($_, [sort { $a->[2] cmp $b->[2] } values %{$lib{$_}}]) for sort keys %lib;
' $R_DIR $APP_PACKAGE $AAR_DIR/R.txt "${LIBS[@]}"

mkdir -p $TEST_CLASSES_DIR/com/android/tools    # 4. Robolectric binary-resources config
cat > $TEST_CLASSES_DIR/com/android/tools/test_config.properties <<EOF
android_resource_apk=$AAR_DIR/resources.ap_
android_merged_manifest=$MAIN/AndroidManifest.xml
android_merged_assets=$ASSETS
android_custom_package=$APP_PACKAGE
EOF
echo "aars.sh: $(ls $AAR_DIR/main/*.aar | wc -l) AARs, ${#LIBS[@]} R packages, resources.ap_ $(stat -c %s $AAR_DIR/resources.ap_) bytes"
