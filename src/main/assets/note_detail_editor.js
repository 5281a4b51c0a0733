/*
 * The rich-text editor behind DiaryDetailRichEditor and RichEditor: the RE.* functions the Java
 * side runs, reporting back by navigating to
 *   re-callback://<encoded html of the edited area>  after every change,
 *   re-state://<comma-separated style names>         when the caret's styles may have changed,
 *   re-img-delete://<img src>                        for each image an edit removed,
 *   re-state-index://<gridkey>                       when a grid of a multi-part page gets focus.
 * The edited area is #editor in detail_editor.html, or the focused ".grid" div (gridkey=i) of a
 * page built by loadHtmlDocument / setRootHtml.
 */
var RE = {};

RE.root = function () {
    return document.getElementById('article_box') || document.body;
};

// The element whose html is reported: #editor, or the .grid div of the current gridkey.
RE.content = function () {
    var el = RE.current;
    if (!el || !document.body.contains(el)) {
        el = document.getElementById('editor') || document.querySelector('.grid') || RE.root();
        RE.current = el;
    }
    if (!el.classList.contains('grid') && el.hasAttribute('gridkey')) {
        return document.querySelector('.grid[gridkey="' + el.getAttribute('gridkey') + '"]') || el;
    }
    return el;
};

RE.gridkey = function () {
    var key = RE.content().getAttribute('gridkey');
    return key === null ? '0' : key;
};

// Java encodes with URLEncoder, which writes spaces as '+'.
RE.decode = function (s) {
    return decodeURIComponent(String(s).replace(/\+/g, '%20'));
};

// Messages go out one at a time, so a second navigation cannot cancel the first. A new content
// or style message drops the waiting one of its kind, unless a grid change lies between them.
RE.queue = [];
RE.send = function (url) {
    var kind = url.split('://')[0];
    for (var i = RE.queue.length - 1; i >= 0 && RE.queue[i].indexOf('re-state-index://') !== 0; i--) {
        if ((kind === 're-callback' || kind === 're-state') && RE.queue[i].split('://')[0] === kind) {
            RE.queue.splice(i, 1);
        }
    }
    RE.queue.push(url);
    if (!RE.sending) {
        RE.flush();
    }
};
RE.flush = function () {
    if (RE.queue.length === 0) {
        RE.sending = false;
        return;
    }
    RE.sending = true;
    window.location.href = RE.queue.shift();
    setTimeout(RE.flush, 30);
};

RE.imgSrcs = function (el) {
    var list = [];
    var imgs = el.querySelectorAll('img');
    for (var i = 0; i < imgs.length; i++) {
        list.push(imgs[i].getAttribute('src'));
    }
    return list;
};

// Remembers the images of every edited area, to tell later which ones an edit removed.
RE.track = function () {
    var areas = document.querySelectorAll('#editor, .grid');
    for (var i = 0; i < areas.length; i++) {
        areas[i].reImgs = RE.imgSrcs(areas[i]);
    }
};

RE.callback = function () {
    var el = RE.content();
    var now = RE.imgSrcs(el);
    var before = el.reImgs || now;
    for (var i = 0; i < before.length; i++) {
        if (now.indexOf(before[i]) === -1) {
            RE.send('re-img-delete://' + encodeURIComponent(before[i]));
        }
    }
    el.reImgs = now;
    RE.send('re-callback://' + encodeURIComponent(el.innerHTML));
};

RE.editableOf = function (node) {
    while (node && node !== document.body) {
        if (node.nodeType === 1 && node.getAttribute('contenteditable') === 'true') {
            return node;
        }
        node = node.parentNode;
    }
    return null;
};

RE.stateNames = function () {
    var sel = window.getSelection();
    if (!sel.rangeCount) {
        return [];
    }
    var names = [];
    var commands = ['bold', 'italic', 'subscript', 'superscript', 'strikeThrough', 'underline',
        'justifyCenter', 'justifyFull', 'justifyLeft', 'justifyRight'];
    for (var i = 0; i < commands.length; i++) {
        if (document.queryCommandState(commands[i])) {
            names.push(commands[i].toLowerCase());
        }
    }
    var range = sel.getRangeAt(0);
    var node = range.startContainer;
    var near = node.nodeType === 1 ? node.childNodes[range.startOffset - 1] : null;
    if ((node.nodeName === 'IMG') || (near && near.nodeName === 'IMG')
            || range.cloneContents().querySelector('img')) {
        names.push('image');
    }
    var area = RE.editableOf(node);
    for (; node && node !== area && node !== document.body; node = node.parentNode) {
        if (/^H[1-6]$/.test(node.nodeName)) {
            names.push(node.nodeName.toLowerCase());
        } else if (node.nodeName === 'BLOCKQUOTE') {
            names.push('blockquote');
        } else if (node.nodeName === 'OL') {
            names.push('orderedlist');
        } else if (node.nodeName === 'UL') {
            names.push('unorderedlist');
        } else if (node.nodeType === 1 && node.classList.contains('todo')) {
            names.push('todo');
        }
    }
    return names;
};

RE.sendState = function () {
    RE.send('re-state://' + encodeURIComponent(RE.stateNames().join(',')));
};

// Keeps the caret of the edited area, so inserts after a dialog or the keyboard go where it was.
document.addEventListener('selectionchange', function () {
    var sel = window.getSelection();
    if (!sel.rangeCount) {
        return;
    }
    var area = RE.editableOf(sel.getRangeAt(0).startContainer);
    if (area) {
        RE.current = area;
        RE.range = sel.getRangeAt(0).cloneRange();
        RE.sendState();
    }
});

document.addEventListener('input', function (e) {
    var area = RE.editableOf(e.target);
    if (area) {
        RE.current = area;
        RE.callback();
    }
});

// A checkbox's ticked state is kept in its attribute, so it stays in the saved html.
document.addEventListener('change', function (e) {
    var box = e.target;
    if (box.nodeName === 'INPUT' && box.type === 'checkbox' && RE.editableOf(box)) {
        if (box.checked) {
            box.setAttribute('checked', 'checked');
        } else {
            box.removeAttribute('checked');
        }
        RE.current = RE.editableOf(box);
        RE.callback();
    }
});

RE.exec = function (command, value) {
    document.execCommand(command, false, value === undefined ? null : value);
    RE.callback();
    RE.sendState();
};

RE.focus = function () {
    var el = RE.current && document.body.contains(RE.current) ? RE.current : RE.content();
    el.focus();
    var sel = window.getSelection();
    if (RE.range && el.contains(RE.range.startContainer)) {
        sel.removeAllRanges();
        sel.addRange(RE.range);
    } else if (!sel.rangeCount || !el.contains(sel.getRangeAt(0).startContainer)) {
        RE.caretToEnd(el);
    }
};

RE.prepareInsert = function () {
    RE.focus();
};

RE.blurFocus = function () {
    if (document.activeElement) {
        document.activeElement.blur();
    }
};

RE.moveCursorToEnd = function () {
    RE.caretToEnd(RE.content());
};

RE.caretToEnd = function (el) {
    el.focus();
    var range = document.createRange();
    range.selectNodeContents(el);
    range.collapse(false);
    var sel = window.getSelection();
    sel.removeAllRanges();
    sel.addRange(range);
    RE.range = range.cloneRange();
};

RE.onGridFocus = function () {
    RE.current = document.activeElement;
    RE.send('re-state-index://' + RE.gridkey());
};

RE.onGridTitleFocus = RE.onGridFocus;

RE.setHtml = function (contents) {
    var el = RE.content();
    el.innerHTML = RE.decode(contents);
    el.reImgs = RE.imgSrcs(el);
    RE.range = null;
    RE.callback();
};

RE.setRootHtml = function (contents) {
    RE.root().innerHTML = RE.decode(contents);
    RE.current = null;
    RE.range = null;
    RE.track();
    if (window.resetAllAudio) {
        resetAllAudio();
    }
};

// Sets the title line of the current grid.
RE.setDiaryTitle = function (value) {
    var title = document.querySelector('.grid-title[gridkey="' + RE.gridkey() + '"]');
    if (title) {
        title.textContent = value;
    }
};

RE.getNoImgHtml = function () {
    var copy = RE.content().cloneNode(true);
    var imgs = copy.querySelectorAll('img');
    for (var i = 0; i < imgs.length; i++) {
        imgs[i].parentNode.removeChild(imgs[i]);
    }
    return encodeURIComponent(copy.innerHTML);
};

RE.setInputEnabled = function (enabled) {
    var areas = document.querySelectorAll(enabled ? '[data-re-editable]' : '[contenteditable="true"]');
    for (var i = 0; i < areas.length; i++) {
        areas[i].setAttribute('data-re-editable', '');
        areas[i].setAttribute('contenteditable', enabled ? 'true' : 'false');
    }
};

RE.insertHTML = function (html) {
    RE.exec('insertHTML', html);
};

RE.insertText = function (text) {
    RE.exec('insertText', text);
};

// The Java side reads images back as <img id="img_diary" src="thinking://NAME" alt="SIZE">.
RE.insertImage = function (url, alt) {
    RE.exec('insertHTML', '<img id="img_diary" src="' + url + '" alt="' + alt + '"><br>');
};

RE.insertCheckBox = function () {
    RE.exec('insertHTML', '<div class="todo"><input type="checkbox">&nbsp;</div>');
};

RE.undo = function () {
    RE.exec('undo');
};

RE.redo = function () {
    RE.exec('redo');
};

RE.setBold = function () {
    RE.exec('bold');
};

RE.setItalic = function () {
    RE.exec('italic');
};

RE.setUnderline = function () {
    RE.exec('underline');
};

RE.setStrikeThrough = function () {
    RE.exec('strikeThrough');
};

RE.setBullets = function () {
    RE.exec('insertUnorderedList');
};

// Heading and quote toggle: a second call turns the line back into a paragraph.
RE.toggleBlock = function (tag) {
    var on = RE.stateNames().indexOf(tag) !== -1;
    RE.exec('formatBlock', on ? '<p>' : '<' + tag + '>');
};

RE.setHeading = function (heading) {
    RE.toggleBlock('h' + heading);
};

RE.setBlockquote = function () {
    RE.toggleBlock('blockquote');
};

RE.setFontSize = function (size) {
    RE.exec('fontSize', size);
};

RE.setTextColor = function (color) {
    document.execCommand('styleWithCSS', false, true);
    RE.exec('foreColor', color);
};

RE.setTextBackgroundColor = function (color) {
    document.execCommand('styleWithCSS', false, true);
    RE.exec('hiliteColor', color);
};

RE.setPlaceholder = function (text) {
    RE.content().setAttribute('placeholder', text);
};

RE.setBackgroundImage = function (image) {
    document.body.style.backgroundImage = image;
};

RE.setBaseFontSize = function (size) {
    document.body.style.fontSize = size;
};

RE.setBaseTextColor = function (color) {
    document.body.style.color = color;
};

RE.setPadding = function (left, top, right, bottom) {
    var style = RE.root().style;
    style.paddingLeft = left;
    style.paddingTop = top;
    style.paddingRight = right;
    style.paddingBottom = bottom;
};

RE.setWidth = function (size) {
    RE.root().style.width = size;
};

RE.setHeight = function (size) {
    RE.root().style.height = size;
};

RE.setTextAlign = function (align) {
    RE.root().style.textAlign = align;
};

RE.setVerticalAlign = function (align) {
    var body = document.body.style;
    body.display = 'flex';
    body.flexDirection = 'column';
    body.minHeight = '100vh';
    body.justifyContent = {top: 'flex-start', middle: 'center', bottom: 'flex-end'}[align];
};

// NoteDetailShowWebView calls setHtml without the RE prefix.
function setHtml(contents) {
    RE.setHtml(contents);
}

RE.track();
