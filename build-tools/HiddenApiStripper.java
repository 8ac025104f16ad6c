import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.jar.JarFile;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

/**
 * Build step. android-all is the whole framework, hidden APIs included; the public SDK the app
 * was written against lacks them. Context.getUser() is one: App declares its own getUser()
 * returning the logged-in CZUser, which javac refuses as an override of the hidden one.
 * This copies the named framework classes without the hidden method into the compile output
 * directory, ahead of android-all on the class path; the build deletes them again after javac.
 *
 * Usage: java -cp asm.jar HiddenApiStripper.java ANDROID_ALL_JAR OUT_DIR METHOD_NAME METHOD_DESC CLASS...
 */
public class HiddenApiStripper {
    public static void main(String[] args) throws Exception {
        String name = args[2];
        String desc = args[3];
        try (JarFile jar = new JarFile(args[0])) {
            for (int i = 4; i < args.length; i++) {
                String entry = args[i].replace('.', '/') + ".class";
                byte[] bytes;
                try (InputStream in = jar.getInputStream(jar.getEntry(entry))) {
                    bytes = in.readAllBytes();
                }
                ClassWriter writer = new ClassWriter(0);
                new ClassReader(bytes).accept(new ClassVisitor(Opcodes.ASM9, writer) {
                    @Override
                    public MethodVisitor visitMethod(int access, String n, String d, String signature, String[] exceptions) {
                        if (n.equals(name) && d.equals(desc)) {
                            return null;
                        }
                        return super.visitMethod(access, n, d, signature, exceptions);
                    }
                }, 0);
                Path out = Path.of(args[1], entry);
                Files.createDirectories(out.getParent());
                Files.write(out, writer.toByteArray());
            }
        }
    }
}
