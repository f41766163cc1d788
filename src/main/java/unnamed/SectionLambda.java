package unnamed;

/** The notes list's new-note button calling onClick (kind 5), and renderSection composed again (kind 4). */
public final class SectionLambda implements ke0 {
    public final vd0 onClick;
    public final int changed;
    public final byte kind;

    public SectionLambda(vd0 onClick, int changed, byte kind) {
        this.onClick = onClick;
        this.changed = changed;
        this.kind = kind;
    }

    public SectionLambda(vd0 onClick, byte kind) {
        this(onClick, 0, kind);
    }

    @Override
    public Object g(Object composer, Object changed) {
        ComposeSupport.renderSection(onClick, (cf0) composer, kind == 4 ? this.changed | 1 : 0);
        return wc2.a;
    }
}
