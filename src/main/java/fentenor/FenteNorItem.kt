package fentenor

/**
 * The FenteNor screen's items. A scheduled task that is also a Nested item is a special task
 * (ScheduledTask.isSpecialTask).
 */
interface FenteNorItem {
    interface Nested : FenteNorItem
}
