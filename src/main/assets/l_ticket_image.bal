{"views": [
  {"name": "img", "type": "ImageView", "parent": "", "left": 0, "top": 0, "width": "100%", "height": "100%", "color": "#FF000000"}
]}
