// Run by gmavenplus in phase `initialize` (bound: project, log). It makes Maven's view of an Android build:
// 1. AAR dependencies: one version per group:artifact (the highest), runtime scope promoted to compile, each AAR's
//    classes.jar (and libs/*.jar) put on the class path in place of the .aar.
// 2. Resources: Debian's aapt (v1) compiles src/main/res and the AARs' res against framework-res.apk, writes the
//    library R classes and target/resources.ap_ for Robolectric, and checks the app's ids against the committed R.java.
// 3. Staging: the sources listed in build/held-out.txt are left out of the compile (see README.md).
import java.nio.file.Files
import java.util.zip.ZipFile
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import org.apache.maven.artifact.versioning.ComparableVersion

def base = project.basedir
def target = new File(project.build.directory)
def appPackage = 'com.calsarel.cricradio'

// Every build compiles all sources (Kotlin non-incrementally): stale classes would hide held-out sources and module edits.
new File(project.build.outputDirectory).deleteDir()
new File(target, 'generated-sources/annotations').deleteDir()

// ---- 1. AARs on the class path ----
def handler = new DefaultArtifactHandler('aar')
handler.extension = 'aar'; handler.language = 'java'; handler.addedToClasspath = true
def rank = [compile: 4, provided: 3, system: 3, runtime: 2, test: 1]
def groups = project.artifacts.groupBy { it.groupId + ':' + it.artifactId }
def kept = new LinkedHashSet()
def aars = []   // [dir, package]
groups.each { key, list ->
    def best = list.max { a, b -> new ComparableVersion(a.baseVersion) <=> new ComparableVersion(b.baseVersion) ?: (a.file.name.endsWith('.aar') ? 1 : 0) - (b.file.name.endsWith('.aar') ? 1 : 0) }
    def scope = list.max { rank[it.scope] ?: 0 }.scope
    best.scope = scope == 'runtime' ? 'compile' : scope
    def aar = best.file.name.endsWith('.aar') ? best.file : new File(best.file.parentFile, best.file.name.replaceAll(/\.jar$/, '.aar'))
    if (aar.exists()) {
        def dir = new File(target, "aar/${best.groupId}_${best.artifactId}-${best.baseVersion}")
        def stamp = new File(dir, '.extracted')
        if (!stamp.exists()) {
            dir.deleteDir(); dir.mkdirs()
            def zip = new ZipFile(aar)
            zip.entries().each { e ->
                if (e.directory) return
                if (e.name == 'classes.jar' || e.name == 'R.txt' || e.name == 'AndroidManifest.xml' || e.name.startsWith('res/') || (e.name.startsWith('libs/') && e.name.endsWith('.jar'))) {
                    def out = new File(dir, e.name); out.parentFile.mkdirs()
                    zip.getInputStream(e).withCloseable { ins -> Files.copy(ins, out.toPath()) }
                }
            }
            zip.close()
            def jar = new File(dir, 'classes.jar')
            if (!jar.exists()) new java.util.zip.ZipOutputStream(new FileOutputStream(jar)).close()
            if (new File(dir, 'res').exists()) fixResForAapt(new File(dir, 'res'))
            stamp.text = ''
        }
        best.file = new File(dir, 'classes.jar')
        best.artifactHandler = handler
        new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.each { lib ->
            def extra = new DefaultArtifact(best.groupId, best.artifactId + '-' + lib.name - '.jar', best.baseVersion, best.scope, 'jar', null, handler)
            extra.file = lib
            kept << extra
        }
        def manifest = new File(dir, 'AndroidManifest.xml')
        def pkg = manifest.exists() ? (manifest.text =~ /package="([^"]+)"/).with { it.find() ? it.group(1) : null } : null
        if (new File(dir, 'res').exists() && pkg) aars << [new File(dir, 'res'), pkg]
        else if (pkg && new File(dir, 'R.txt').exists() && new File(dir, 'R.txt').length() > 0) aars << [null, pkg]
    }
    kept << best
}
project.setResolvedArtifacts(kept)

// aapt v1 reads res written for aapt2 only after two fixes: <id name=".."/> tags, and framework attrs newer than API 29.
def fixResForAapt(File res) {
    def known = frameworkAttrs()
    res.eachFileRecurse { f ->
        if (!f.name.endsWith('.xml')) return
        def text = f.getText('UTF-8'), orig = text
        text = text.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item name="$1" type="id"/>')
        text = text.replaceAll(/(?s)<item\s+name="android:(\w+)"[^>]*>.*?<\/item>/) { all, n -> known.contains(n) ? all : '' }
        text = text.replaceAll(/(?s)<item\s+name="android:(\w+)"[^>]*\/>/) { all, n -> known.contains(n) ? all : '' }
        text = text.replaceAll(/\s+android:(\w+)="[^"]*"/) { all, n -> known.contains(n) ? all : '' }
        text = text.replaceAll(/<attr\s+format="[^"]*"\s+name="(android:\w+)"/, '<attr name="$1"')
        text = text.replaceAll(/<attr\s+name="android:(\w+)"\s*\/>/) { all, n -> known.contains(n) ? all : '' }
        if (text != orig) f.setText(text, 'UTF-8')
    }
}

def frameworkAttrs() {
    if (binding.hasVariable('fwAttrs')) return binding.getVariable('fwAttrs')
    def out = ['aapt', 'dump', 'resources', frameworkApk()].execute().text
    def set = new HashSet((out =~ /android:attr\/(\w+)/).collect { it[1] })
    binding.setVariable('fwAttrs', set)
    set
}

def frameworkApk() { '/usr/share/android-framework-res/framework-res.apk' }

// ---- 2. Resources with aapt ----
def manifest = new File(base, 'src/main/AndroidManifest.xml')
def resDir = new File(base, 'src/main/res')
def genR = new File(target, 'generated-sources/aar-r')
if (manifest.exists() && resDir.exists()) {
    if (!new File(frameworkApk()).exists()) throw new IllegalStateException("aapt and $frameworkApk are needed: apt-get install -y aapt android-framework-res")
    def testManifest = new File(target, 'test-manifest/AndroidManifest.xml')
    testManifest.parentFile.mkdirs()
    testManifest.text = manifest.text.replace('</application>', '    <activity android:name="androidx.activity.ComponentActivity" android:exported="true"/>\n    </application>')
    genR.deleteDir(); genR.mkdirs()
    def packages = aars.collect { it[1] }.unique() - appPackage
    def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--non-constant-id', '-M', testManifest.path, '-S', resDir.path]
    aars.findAll { it[0] }.each { cmd += ['-S', it[0].path] }
    def assets = new File(base, 'src/main/assets')
    if (assets.exists()) cmd += ['-A', assets.path]
    cmd += ['-I', frameworkApk(), '-J', genR.path, '-F', new File(target, 'resources.ap_').path, '--extra-packages', packages.join(':')]
    def proc = cmd.execute()
    def err = new StringBuffer(); proc.consumeProcessOutput(new StringBuffer(), err)
    if (proc.waitFor() != 0) throw new IllegalStateException("aapt failed:\n$err")
    // The committed R.java is the app's: every id in it must come out of aapt with the same value.
    def generated = new File(genR, appPackage.replace('.', '/') + '/R.java')
    def ids = { String text ->
        def map = [:], cls = null
        text.eachLine { l ->
            def c = l =~ /class (\w+)\s*\{/
            if (c.find()) cls = c.group(1)
            def m = l =~ /public static (?:final )?int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);/
            if (m.find() && cls) map["$cls.${m.group(1)}"] = Long.decode(m.group(2))
        }
        map
    }
    def want = ids(new File(base, 'src/main/java/' + appPackage.replace('.', '/') + '/R.java').text), got = ids(generated.text)
    def wrong = want.findAll { k, v -> got[k] != v }.collect { k, v -> "$k committed $v, aapt ${got[k]}" }
    if (wrong) throw new IllegalStateException("resource ids differ from R.java:\n" + wrong.join('\n'))
    generated.delete()
    project.addCompileSourceRoot(genR.path)
    def config = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
    config.parentFile.mkdirs()
    config.text = "android_merged_manifest=${testManifest.absolutePath}\nandroid_resource_apk=${new File(target, 'resources.ap_').absolutePath}\nandroid_custom_package=$appPackage\n"
}

// ---- 3. Staging: sources held out of the build ----
def heldFile = new File(base, 'build/held-out.txt')
def held = heldFile.exists() ? heldFile.readLines()*.trim().findAll { it && !it.startsWith('#') } as Set : [] as Set
def src = new File(base, 'src/main/java')
def staged = new File(target, 'staged-src')
staged.deleteDir()
src.eachFileRecurse { f ->
    if (f.directory) return
    def rel = 'src/main/java/' + src.toPath().relativize(f.toPath()).toString().replace('\\', '/')
    if (held.contains(rel)) return
    def out = new File(staged, rel - 'src/main/java/'); out.parentFile.mkdirs()
    Files.createLink(out.toPath(), f.toPath())
}
project.compileSourceRoots.remove(src.path)
project.compileSourceRoots.remove(src.absolutePath)
project.addCompileSourceRoot(staged.path)
def stubSrc = new File(base, 'stubs/src')
if (stubSrc.exists()) project.addCompileSourceRoot(stubSrc.path)
log.info("aar.groovy: ${kept.size()} artifacts, ${aars.size()} AAR packages, ${held.size()} files held out")
