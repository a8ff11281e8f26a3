// Build tool: does what ARouter's register plugin does. arouter-api finds route classes by scanning
// the APK's dex files, which a JVM host has not; so LogisticsCenter.loadRouterMap() gets a
// register("...") call for each generated Root, Providers and Interceptors class.
// usage: java -cp <asm> build/RegisterRoutes.java target/classes
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class RegisterRoutes {
    public static void main(String[] args) throws Exception {
        File classes = new File(args[0]);
        File center = new File(classes, "com/alibaba/android/arouter/core/LogisticsCenter.class");
        // listFiles gives null when the routes directory is absent; names then stays empty, and
        // loadRouterMap is rewritten with no calls added.
        File[] generated = new File(classes, "com/alibaba/android/arouter/routes").listFiles();
        List<String> names = new ArrayList<>();
        if (generated != null) {
            for (File f : generated) {
                String n = f.getName();
                // Only top-level generated classes match, e.g. "ARouter$$Root$$app.class"; [^$]+
                // rejects nested ones such as "ARouter$$Root$$app$1.class".
                if (n.matches("ARouter\\$\\$(Root|Providers|Interceptors)\\$\\$[^$]+\\.class")) {
                    // Dropping ".class" (6 chars) and adding the package gives the dotted name
                    // "com.alibaba.android.arouter.routes.ARouter$$Root$$app" that register
                    // receives.
                    names.add("com.alibaba.android.arouter.routes." + n.substring(0, n.length() - 6));
                }
            }
        }
        ClassReader reader = new ClassReader(Files.readAllBytes(center.toPath()));
        // Flags 0 mean ASM computes neither frames nor maxima, which is why visitMaxs raises the
        // stack size by hand below.
        ClassWriter writer = new ClassWriter(reader, 0);
        reader.accept(new ClassVisitor(Opcodes.ASM8, writer) {
            @Override
            public MethodVisitor visitMethod(int access, String name, String desc, String sig, String[] ex) {
                MethodVisitor mv = super.visitMethod(access, name, desc, sig, ex);
                if (!"loadRouterMap".equals(name)) {
                    return mv;
                }
                return new MethodVisitor(Opcodes.ASM8, mv) {
                    @Override
                    public void visitInsn(int opcode) {
                        // The calls go before every RETURN of the void method, so they run on each
                        // exit path. Each call pushes one constant string and invokes the static
                        // register(String).
                        if (opcode == Opcodes.RETURN) {
                            for (String n : names) {
                                super.visitLdcInsn(n);
                                super.visitMethodInsn(Opcodes.INVOKESTATIC, "com/alibaba/android/arouter/core/LogisticsCenter",
                                        "register", "(Ljava/lang/String;)V", false);
                            }
                        }
                        // The original opcode is still emitted after any inserted calls, so the
                        // method keeps its return.
                        super.visitInsn(opcode);
                    }

                    @Override
                    public void visitMaxs(int maxStack, int maxLocals) {
                        // Each inserted ldc pushes one value that the call consumes at once, so
                        // the inserted code needs a stack depth of at least 1.
                        super.visitMaxs(Math.max(maxStack, 1), maxLocals);
                    }
                };
            }
        }, 0);
        // Overwrites LogisticsCenter.class in place in the classes directory.
        Files.write(center.toPath(), writer.toByteArray());
        System.out.println("RegisterRoutes: " + names);
    }
}
