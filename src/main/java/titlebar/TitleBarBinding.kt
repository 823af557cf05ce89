package titlebar

typealias TitleBarBinding = widgets.BeautyBinding
