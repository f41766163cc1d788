package unnamed

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import org.w3c.dom.Element
import javax.xml.parsers.DocumentBuilderFactory

/** An XML element's name: namespace and local name. */
class XmlName(@JvmField val namespace: String, @JvmField val localName: String)

/** The WebDAV client's XML: parsing replies, reading elements and escaping request text. */
object DavXml {
    @JvmField val contentType: MediaType = "application/xml; charset=utf-8".toMediaType()
    @JvmField val calendarType: MediaType = "text/calendar; charset=utf-8".toMediaType()

    /** The document element of a reply, namespaces kept. */
    @JvmStatic
    fun parse(data: ByteArray): Element {
        val factory = DocumentBuilderFactory.newInstance()
        factory.isNamespaceAware = true
        return factory.newDocumentBuilder().parse(data.inputStream()).documentElement
    }

    /** The child elements of parent with this namespace and local name, in document order. */
    @JvmStatic
    fun findElements(parent: Element, namespace: String, localName: String): ArrayList<Element> {
        val found = ArrayList<Element>()
        var node = parent.firstChild
        while (node != null) {
            if (node is Element && node.namespaceURI == namespace && node.localName == localName) {
                found.add(node)
            }
            node = node.nextSibling
        }
        return found
    }

    /** The trimmed text at the end of a path of child names, or null if a step is missing. */
    @JvmStatic
    fun findText(parent: Element, vararg path: XmlName): String? {
        var element = parent
        for (name in path) {
            element = findElements(element, name.namespace, name.localName).firstOrNull() ?: return null
        }
        return element.textContent.trim()
    }

    @JvmStatic
    fun escape(text: String): String = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
        .replace("\"", "&quot;").replace("'", "&apos;")
}
