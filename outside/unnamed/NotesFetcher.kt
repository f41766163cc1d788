package unnamed

class NotesFetcher(
    completion: Resumable?,
    @JvmField val owner: NoteEditor
) : SuspendBlock(3, completion), ThreeArgFunction {
    @JvmField var resumed: Boolean = false
    @JvmField var flowCollector: ValueCollector? = null
    @JvmField var query: Any? = null

    /**
     * Each call builds a new fetcher; p2 must be a String and becomes the query text.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val collector = p1 as ValueCollector
        val completion = p3 as Resumable
        val fetcher = NotesFetcher(completion, owner)
        fetcher.flowCollector = collector
        fetcher.query = p2
        return fetcher.invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val flowCollector = this.flowCollector
        val query = this.query
        val resumed = this.resumed
        val unit = UnitValue.INSTANCE
        if (resumed) {
            if (resumed) {
                ResultChecks.throwOnFailure(result)
                return unit
            }
            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        ResultChecks.throwOnFailure(result)
        val string = query as String
        val repository = owner.scope
        val dao = repository.dao
        // Observes the "notes" table using a query built from the string.
        val notesFlow = QueryFlows.observe(dao.database, arrayOf("notes"), NotesQuery(string, dao, 0))
        // The fields are cleared before collection so this block does not keep them while
        // suspended.
        this.flowCollector = null
        this.query = null
        this.resumed = true
        // A FailedCollector rethrows its stored error instead of starting collection.
        if (flowCollector is FailedCollector) {
            throw flowCollector.error
        }
        // Any non-suspended result of collect is replaced by Unit.
        var collected = notesFlow.collect(ForwardingCollector(flowCollector, 3), this)
        val suspended = SuspendState.COROUTINE_SUSPENDED
        if (collected !== suspended) {
            collected = unit
        }
        if ((if (collected !== suspended) unit else collected) === suspended) {
            return suspended
        }
        return unit
    }
}
