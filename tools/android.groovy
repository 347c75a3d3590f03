// Run by gmavenplus in generate-sources, after Maven has resolved the test class path.
// 1. Puts each AAR's classes.jar on the class path in place of the .aar itself.
// 2. Runs Debian's aapt over src/main/res and the AARs' resources: R classes for the app and for
//    every library package, and target/resources.ap_ for Robolectric.
// 3. Writes the test_config.properties that Robolectric reads.
import org.apache.maven.artifact.handler.DefaultArtifactHandler

import groovy.io.FileType
import java.util.zip.ZipFile

def base = project.basedir
def target = new File(project.build.directory)
def aarDir = new File(target, 'aar')
def resDir = new File(target, 'aar-res')
def rDir = new File(target, 'generated-sources/r')
def frameworkRes = project.properties['framework.res']

def handler = new DefaultArtifactHandler('aar')
handler.addedToClasspath = true
handler.extension = 'jar'

def libraries = []
project.artifacts.findAll { it.type == 'aar' }.each { artifact ->
    def dir = new File(aarDir, "${artifact.groupId}-${artifact.artifactId}")
    if (!dir.exists()) {
        new ZipFile(artifact.file).withCloseable { zip ->
            zip.entries().findAll { !it.directory }.each { entry ->
                def out = new File(dir, entry.name)
                out.parentFile.mkdirs()
                out.bytes = zip.getInputStream(entry).bytes
            }
        }
    }
    artifact.file = new File(dir, 'classes.jar')
    artifact.artifactHandler = handler
    libraries << dir
}

// Library packages that need an R class: those whose R.txt is not empty.
def packages = libraries.findAll { new File(it, 'R.txt').length() > 0 }.collect {
    (new File(it, 'AndroidManifest.xml').text =~ /package="([^"]+)"/)[0][1]
}.unique()

// aapt v1 refuses an attr defined twice with different formats (the support library and AndroidX
// both define them): keep the first definition; later ones become bare references inside a
// declare-styleable and are dropped elsewhere.
def defined = [] as Set
def scan = { File file ->
    (file.text =~ /(?s)<attr\b([^>]*?)(?:\/>|>(.*?)<\/attr>)/).each { all, attrs, body ->
        if (attrs.contains('format=') || body =~ /<(enum|flag)/) defined << (attrs =~ /name="([^"]+)"/)[0][1]
    }
}
new File(base, 'src/main/res').eachFileRecurse { if (it.name.endsWith('.xml') && it.parentFile.name.startsWith('values')) scan(it) }
def dedup = { String text, boolean styleable ->
    text.replaceAll(/(?s)<attr\b([^>]*?)(?:\/>|>(.*?)<\/attr>)/) { all, attrs, body ->
        def name = (attrs =~ /name="([^"]+)"/)[0][1]
        boolean definition = attrs.contains('format=') || (body && body =~ /<(enum|flag)/)
        if (!definition || name.startsWith('android:')) return all
        if (defined.contains(name)) return styleable ? "<attr name=\"${name}\"/>" : ''
        defined << name
        return all
    }
}
def libraryRes = []
resDir.deleteDir()
libraries.each { lib ->
    def res = new File(lib, 'res')
    if (!res.exists() || !res.listFiles()) return
    def copy = new File(resDir, lib.name)
    res.eachFileRecurse(FileType.FILES) { file ->
        def out = new File(copy, res.toPath().relativize(file.toPath()).toString())
        out.parentFile.mkdirs()
        out.bytes = file.bytes
    }
    copy.eachFileRecurse { file ->
        if (!file.name.endsWith('.xml') || !file.parentFile.name.startsWith('values')) return
        def text = file.text
        def out = new StringBuilder()
        int at = 0
        def blocks = text =~ /(?s)<declare-styleable.*?<\/declare-styleable>/
        while (blocks.find()) {
            out << dedup(text.substring(at, blocks.start()), false) << dedup(blocks.group(), true)
            at = blocks.end()
        }
        out << dedup(text.substring(at), false)
        file.text = out.toString()
    }
    libraryRes << copy
}

rDir.mkdirs()
def command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay',
               '-M', new File(base, 'src/main/AndroidManifest.xml').path,
               '-I', frameworkRes,
               '-S', new File(base, 'src/main/res').path]
libraryRes.each { command += ['-S', it.path] }
command += ['-J', rDir.path, '-F', new File(target, 'resources.ap_').path,
            '--extra-packages', packages.join(':')]
def process = command.execute()
def errors = new StringBuffer()
process.consumeProcessOutput(new StringBuffer(), errors)
if (process.waitFor() != 0) {
    throw new IllegalStateException("aapt failed:\n${errors}")
}
project.addCompileSourceRoot(rDir.path)

def config = new File(target, 'test-classes/com/android/tools/test_config.properties')
config.parentFile.mkdirs()
config.text = """android_merged_manifest=${new File(base, 'src/main/AndroidManifest.xml').path}
android_resource_apk=${new File(target, 'resources.ap_').path}
android_custom_package=game.ludo.ludogame.vipludo
"""
