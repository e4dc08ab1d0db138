package app.runtime

/** Something declared by a Java class, which it names. */
interface ClassBasedDeclarationContainer {
    val jClass: Class<*>
}
